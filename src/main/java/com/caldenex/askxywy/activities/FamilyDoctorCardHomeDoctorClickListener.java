/*
 * Debounced click listener built by the family doctor card view binder; it forwards each click
 * that ButterKnife's debouncing lets through straight to the activity's own onClick.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FamilyDoctorCardHomeDoctorClickListener extends DebouncingOnClickListener {
  final FamilyDoctorCardActivity$$ViewBinder binder;
  final FamilyDoctorCardActivity activity;

  FamilyDoctorCardHomeDoctorClickListener(FamilyDoctorCardActivity$$ViewBinder binder, FamilyDoctorCardActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
