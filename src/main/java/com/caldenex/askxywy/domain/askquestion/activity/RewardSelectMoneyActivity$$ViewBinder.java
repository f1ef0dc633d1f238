/*
 * Binds the mFlContainer view of a RewardSelectMoneyActivity for ButterKnife by looking it up by
 * resource id, which fails when the view is missing, and clears it again on unbind.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class RewardSelectMoneyActivity$$ViewBinder<T extends RewardSelectMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231350, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, 2131231350, "field 'mFlContainer'");
  }

  @Override public void unbind(T target) {
    // Clearing the field on unbind drops the activity's reference to the view.
    target.mFlContainer = null;
  }
}
