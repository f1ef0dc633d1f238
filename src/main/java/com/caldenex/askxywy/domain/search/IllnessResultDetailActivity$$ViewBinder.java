/*
 * Binds illness_list as a ListView and title_back as a RelativeLayout from an
 * IllnessResultDetailActivity layout, and nulls both in unbind. The quoted field name labels the
 * error raised if a view is missing or has another type.
 */
package com.caldenex.askxywy.domain.search;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class IllnessResultDetailActivity$$ViewBinder<T extends IllnessResultDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.illness_list, "field 'illness_list'");
    target.illness_list = (ListView) finder.castView(view, R.id.illness_list, "field 'illness_list'");

    view = (View) finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
    target.title_back = (RelativeLayout) finder.castView(view, R.id.title_back, "field 'title_back'");

  }

  @Override
  public void unbind(T target) {
    target.illness_list = null;
    target.title_back = null;
  }
}
