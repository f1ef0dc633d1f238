/*
 * Opens the phone doctor card screen for the tapped row and then logs an analytics event. It
 * parses the doctor_id of the doctor at the stored position in the adapter's list. The id must be
 * a decimal integer string, or Integer.parseInt throws NumberFormatException.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.activities.PhoneDoctorCardActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class PhoneDoctorCardClickListener implements View.OnClickListener {
    final int position;
    final PhoneDoctorAdapter adapter;

    PhoneDoctorCardClickListener(PhoneDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PhoneDoctorCardActivity.startActivity(this.adapter.context, Integer.parseInt(this.adapter.doctors.get(this.position).getDoctor_id()));
        AnalyticsHelper.trackEvent(this.adapter.context, "");
    }
}
