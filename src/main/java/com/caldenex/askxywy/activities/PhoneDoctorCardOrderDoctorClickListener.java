/*
 * Forwards each click to PhoneDoctorCardActivity.onClick. DebouncingOnClickListener calls doClick
 * as the entry point and filters out repeated quick taps.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneDoctorCardOrderDoctorClickListener extends DebouncingOnClickListener {
    final PhoneDoctorCardActivity$$ViewBinder binder;
    final PhoneDoctorCardActivity activity;

    PhoneDoctorCardOrderDoctorClickListener(PhoneDoctorCardActivity$$ViewBinder binder, PhoneDoctorCardActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
