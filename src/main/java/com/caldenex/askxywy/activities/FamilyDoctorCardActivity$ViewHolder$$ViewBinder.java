/*
 * Fills the three view fields of one evaluation-row holder from the row view passed as source,
 * using the same find-then-cast steps as the activity's binder; unbind nulls those same three
 * fields.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

public class FamilyDoctorCardActivity$ViewHolder$$ViewBinder<T extends com.caldenex.askxywy.activities.FamilyDoctorCardActivity.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232864, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, 2131232864, "field 'tvPatientName'");
    view = finder.findRequiredView(source, 2131232281, "field 'rbPatientStar'");
    target.rbPatientStar = finder.castView(view, 2131232281, "field 'rbPatientStar'");
    view = finder.findRequiredView(source, 2131232804, "field 'tvEvalueteContent'");
    target.tvEvalueteContent = finder.castView(view, 2131232804, "field 'tvEvalueteContent'");
  }

  /**
   * Only the holder's fields are cleared; the row view is left untouched.
   */
  @Override public void unbind(T target) {
    target.tvPatientName = null;
    target.rbPatientStar = null;
    target.tvEvalueteContent = null;
  }
}
