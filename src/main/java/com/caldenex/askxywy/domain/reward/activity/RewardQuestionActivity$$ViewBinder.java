/*
 * Binds RewardQuestionActivity's title, recyclerView, tvBottomTip and flBottom fields to views
 * found by resource id in the given source. unbind nulls the same four fields.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class RewardQuestionActivity$$ViewBinder<T extends RewardQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not found. castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, com.netease.nis.captcha.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.netease.nis.captcha.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_bottom_tip, "field 'tvBottomTip'");
    target.tvBottomTip = finder.castView(view, R.id.tv_bottom_tip, "field 'tvBottomTip'");
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
    target.flBottom = finder.castView(view, R.id.fl_bottom, "field 'flBottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field means the activity no longer holds these views after unbinding.
    target.title = null;
    target.recyclerView = null;
    target.tvBottomTip = null;
    target.flBottom = null;
  }
}
