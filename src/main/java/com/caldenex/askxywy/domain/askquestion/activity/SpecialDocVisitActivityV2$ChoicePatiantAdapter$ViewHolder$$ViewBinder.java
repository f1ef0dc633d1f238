/*
 * Binds the three views of one patient row holder: it fills mName, mInfo and mCheckImg from the
 * row view in bind and sets them back to null in unbind.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.nis.captcha.R;

public class SpecialDocVisitActivityV2$ChoicePatiantAdapter$ViewHolder$$ViewBinder
        <T extends SpecialDocVisitActivityV2.ChoicePatiantAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232014, "field 'mName'");
    target.mName = finder.castView(view, 2131232014, "field 'mName'");
    // The id for this field comes from the imported R class rather than from a number literal, so
    // it follows whatever id that class assigns to info.
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, 2131231012, "field 'mCheckImg'");
    target.mCheckImg = finder.castView(view, 2131231012, "field 'mCheckImg'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mInfo = null;
    target.mCheckImg = null;
  }
}
