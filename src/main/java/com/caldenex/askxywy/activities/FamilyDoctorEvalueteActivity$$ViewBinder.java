/*
 * Binds the four view fields of a FamilyDoctorEvalueteActivity by fixed resource ids when
 * ButterKnife.bind is called on it. findRequiredView fails if any of these views is missing from
 * the layout.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

public class FamilyDoctorEvalueteActivity$$ViewBinder<T extends FamilyDoctorEvalueteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232622, "field 'textTitle'");
    target.textTitle = finder.castView(view, 2131232622, "field 'textTitle'");
    view = finder.findRequiredView(source, 2131232837, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, 2131232837, "field 'tvLeft'");
    view = finder.findRequiredView(source, 2131230970, "field 'buttonBackward'");
    target.buttonBackward = finder.castView(view, 2131230970, "field 'buttonBackward'");
    view = finder.findRequiredView(source, 2131232387, "field 'rvEvaluete'");
    target.rvEvaluete = finder.castView(view, 2131232387, "field 'rvEvaluete'");
  }

  /**
   * Sets every bound field back to null. After this runs, the activity must not use these views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.tvLeft = null;
    target.buttonBackward = null;
    target.rvEvaluete = null;
  }
}
