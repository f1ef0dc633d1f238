/*
 * Butter Knife debouncing click listener that forwards each accepted click, with its view, to the
 * family doctor card activity's onClick; the base class drops taps that come in quick succession.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FamilyDoctorCardFastAskClickListener extends DebouncingOnClickListener {
    final FamilyDoctorCardActivity$$ViewBinder binder;
    final FamilyDoctorCardActivity activity;

    FamilyDoctorCardFastAskClickListener(FamilyDoctorCardActivity$$ViewBinder binder, final FamilyDoctorCardActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
