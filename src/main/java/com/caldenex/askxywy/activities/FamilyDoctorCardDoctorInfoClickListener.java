/*
 * Links a view to FamilyDoctorCardActivity: the activity is kept from construction, and each click
 * the debouncing base lets through reaches its onClick.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to FamilyDoctorCardActivity.onClick. DebouncingOnClickListener ignores clicks
 * that follow too quickly.
 */
class FamilyDoctorCardDoctorInfoClickListener extends DebouncingOnClickListener {
  final FamilyDoctorCardActivity$$ViewBinder binder;
  final FamilyDoctorCardActivity activity;

  FamilyDoctorCardDoctorInfoClickListener(FamilyDoctorCardActivity$$ViewBinder binder, FamilyDoctorCardActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed unchanged, so the activity tells the source apart.
    activity.onClick(view);
  }
}
