/*
 * Opens the family doctor card screen for the tapped row and then records an analytics event. It
 * parses the id of the doctor at the stored position in the adapter's list and passes it with
 * fixed -1 and 0 arguments. A non-numeric id makes Integer.parseInt throw NumberFormatException.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.activities.FamilyDoctorCardActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class FamilyDoctorClickListener implements View.OnClickListener {
    final int position;
    final FamilyDoctorAdapter adapter;

    FamilyDoctorClickListener(FamilyDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FamilyDoctorCardActivity.start(this.adapter.context, Integer.parseInt(this.adapter.doctors.get(this.position).getId()), -1, 0);
        AnalyticsHelper.trackEvent(this.adapter.context, "");
    }
}
