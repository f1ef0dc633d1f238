/*
 * Sends clicks on to PhoneDoctorCardActivity.onClick with the clicked view. The debouncing base
 * class drops rapid repeat clicks before doClick is reached.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to the activity.
 * <p/>
 */
class PhoneDoctorCardFastAskFrameClickListener extends DebouncingOnClickListener {
    final PhoneDoctorCardActivity$$ViewBinder binder;
    final PhoneDoctorCardActivity activity;

    PhoneDoctorCardFastAskFrameClickListener(PhoneDoctorCardActivity$$ViewBinder binder, PhoneDoctorCardActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
