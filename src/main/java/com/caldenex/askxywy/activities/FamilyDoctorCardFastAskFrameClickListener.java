/*
 * Routes debounced clicks to FamilyDoctorCardActivity.onClick; both references are final and set
 * once in the constructor.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click, handed to the activity's onClick, which dispatches on the view.
 */
class FamilyDoctorCardFastAskFrameClickListener extends DebouncingOnClickListener {
    final FamilyDoctorCardActivity$$ViewBinder binder;
    final FamilyDoctorCardActivity activity;

    FamilyDoctorCardFastAskFrameClickListener(FamilyDoctorCardActivity$$ViewBinder binder, final FamilyDoctorCardActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity picks the action from the view it receives, so the same view must be passed
        // through.
        this.activity.onClick(view);
    }
}
