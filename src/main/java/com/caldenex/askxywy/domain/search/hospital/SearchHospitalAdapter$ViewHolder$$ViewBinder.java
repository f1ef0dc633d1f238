/*
 * Points the six TextView fields of a SearchHospitalAdapter.ViewHolder at widgets in a row layout,
 * and nulls all six in unbind. findRequiredView fails if any widget is absent from the row, and
 * castView checks that each one can be used as a TextView.
 */
package com.caldenex.askxywy.domain.search.hospital;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SearchHospitalAdapter$ViewHolder$$ViewBinder<T extends SearchHospitalAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The string in each call only names the field for error messages. The lookups are
    // independent, so their order does not matter.
    target.mHosName = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131231490, "field 'mHosName'"), 2131231490, "field 'mHosName'"));
    target.mHosLevel = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131231489, "field 'mHosLevel'"), 2131231489, "field 'mHosLevel'"));
    target.mHosType = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131231491, "field 'mHosType'"), 2131231491, "field 'mHosType'"));
    target.mHosIsyibao = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131231488, "field 'mHosIsyibao'"), 2131231488, "field 'mHosIsyibao'"));
    target.mHosAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131231487, "field 'mHosAddress'"), 2131231487, "field 'mHosAddress'"));
    target.mDistance = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131231183, "field 'mDistance'"), 2131231183, "field 'mDistance'"));
  }

  @Override public void unbind(T target) {
    target.mHosName = null;
    target.mHosLevel = null;
    target.mHosType = null;
    target.mHosIsyibao = null;
    target.mHosAddress = null;
    target.mDistance = null;
  }
}
