/*
 * Click listener bound to the fast-ask view of the doctor card; the ButterKnife debouncing base
 * class drops rapid repeat clicks, and each accepted click goes to the activity's shared onClick.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneDoctorCardFastAskClickListener extends DebouncingOnClickListener {
    final PhoneDoctorCardActivity$$ViewBinder binder;
    final PhoneDoctorCardActivity activity;

    PhoneDoctorCardFastAskClickListener(PhoneDoctorCardActivity$$ViewBinder phoneDoctorCardActivity$$ViewBinder, PhoneDoctorCardActivity phoneDoctorCardActivity) {
        this.binder = phoneDoctorCardActivity$$ViewBinder;
        this.activity = phoneDoctorCardActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so the shared onClick can tell which control fired.
        this.activity.onClick(view);
    }
}
