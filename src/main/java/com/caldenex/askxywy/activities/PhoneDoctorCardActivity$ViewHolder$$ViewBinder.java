/*
 * Fills a ViewHolder of the evaluation list from one inflated row: bind finds each of the holder's
 * five views by id in source, casts it to its field type and throws if it is absent, and unbind
 * sets those same fields back to null.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

public class PhoneDoctorCardActivity$ViewHolder$$ViewBinder<T extends com.caldenex.askxywy.activities.PhoneDoctorCardActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232864, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, 2131232864, "field 'tvPatientName'");
    view = finder.findRequiredView(source, 2131232790, "field 'tvDiseaseName'");
    target.tvDiseaseName = finder.castView(view, 2131232790, "field 'tvDiseaseName'");
    view = finder.findRequiredView(source, 2131232606, "field 'tbEffectStar'");
    target.tbEffectStar = finder.castView(view, 2131232606, "field 'tbEffectStar'");
    view = finder.findRequiredView(source, 2131232604, "field 'tbAttitudeStar'");
    target.tbAttitudeStar = finder.castView(view, 2131232604, "field 'tbAttitudeStar'");
    view = finder.findRequiredView(source, 2131232804, "field 'tvEvalueteContent'");
    target.tvEvalueteContent = finder.castView(view, 2131232804, "field 'tvEvalueteContent'");
  }

  /**
   * Nothing is detached here; only the holder's references are dropped, so a holder used after
   * unbind sees null views.
   */
  @Override
  public void unbind(T target) {
    target.tvPatientName = null;
    target.tvDiseaseName = null;
    target.tbEffectStar = null;
    target.tbAttitudeStar = null;
    target.tvEvalueteContent = null;
  }
}
