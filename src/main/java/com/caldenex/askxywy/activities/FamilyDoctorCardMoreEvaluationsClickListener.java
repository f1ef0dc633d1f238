/*
 * Butter Knife debouncing click listener for the family doctor card screen; taps that pass the
 * debounce reach the activity's shared onClick together with the clicked view.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FamilyDoctorCardMoreEvaluationsClickListener extends DebouncingOnClickListener {
        final FamilyDoctorCardActivity$$ViewBinder binder;
        final FamilyDoctorCardActivity activity;

        FamilyDoctorCardMoreEvaluationsClickListener(FamilyDoctorCardActivity$$ViewBinder binder, final FamilyDoctorCardActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }
