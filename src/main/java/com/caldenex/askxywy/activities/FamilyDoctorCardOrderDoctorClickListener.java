/*
 * Passes each click the debouncing base accepts to the activity stored at construction; this class
 * itself keeps no state that changes between clicks.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click, passed straight to the activity's onClick for dispatch by view.
 */
class FamilyDoctorCardOrderDoctorClickListener extends DebouncingOnClickListener {
    final FamilyDoctorCardActivity$$ViewBinder binder;
    final FamilyDoctorCardActivity activity;

    FamilyDoctorCardOrderDoctorClickListener(FamilyDoctorCardActivity$$ViewBinder binder, final FamilyDoctorCardActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity dispatches on this view.
        this.activity.onClick(view);
    }
}
