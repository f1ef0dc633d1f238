/*
 * Binds two required views from the source into the target's flFragmentContainer and llTabPanel
 * fields, casting each to LinearLayout. findRequiredView fails when a view is missing, and unbind
 * sets both fields back to null.
 */
package com.caldenex.askxywy.domain.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.caldenex.askxywy.domain.home.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231345, "field 'flFragmentContainer'");
    target.flFragmentContainer = (LinearLayout) finder.castView(view, 2131231345, "field 'flFragmentContainer'");
    view = finder.findRequiredView(source, 2131231805, "field 'llTabPanel'");
    target.llTabPanel = (LinearLayout) finder.castView(view, 2131231805, "field 'llTabPanel'");
  }

  @Override
  public void unbind(T target) {
    target.flFragmentContainer = null;
    target.llTabPanel = null;
  }
}
