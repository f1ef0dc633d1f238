/*
 * Click handler that finishes the PhoneDoctorCardActivity passed to its constructor, whatever view
 * was clicked.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class PhoneDoctorCardCloseListener implements View.OnClickListener {
    final PhoneDoctorCardActivity activity;

    PhoneDoctorCardCloseListener(PhoneDoctorCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
