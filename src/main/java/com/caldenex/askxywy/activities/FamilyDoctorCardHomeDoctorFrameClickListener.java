/*
 * Debouncing click listener for a frame on the family doctor card screen. Butter Knife's base
 * class drops rapid repeat taps and hands the rest to doClick.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FamilyDoctorCardHomeDoctorFrameClickListener extends DebouncingOnClickListener {
        final FamilyDoctorCardActivity$$ViewBinder binder;
        final FamilyDoctorCardActivity activity;

        FamilyDoctorCardHomeDoctorFrameClickListener(
                FamilyDoctorCardActivity$$ViewBinder familyDoctorCardActivity$$ViewBinder,
                final FamilyDoctorCardActivity familyDoctorCardActivity) {
            binder = familyDoctorCardActivity$$ViewBinder;
            activity = familyDoctorCardActivity;
        }

        @Override
        public void doClick(View view) {
            // Passes the clicked view unchanged to the activity's shared onClick, so the activity
            // decides what this frame does.
            activity.onClick(view);
        }
    }
