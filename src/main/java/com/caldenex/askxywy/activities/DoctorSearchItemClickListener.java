/*
 * Opens the phone doctor card for a tapped search result. The row's doctor id is read from the
 * activity's current search adapter at the moment of the tap, then parsed to an int.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import app.common.BitmapUtils;

class DoctorSearchItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorSearchActivity activity;

    DoctorSearchItemClickListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A tap that arrives before the activity has a search adapter is ignored.
        if (activity.searchAdapter != null) {
            String doctorId = activity.searchAdapter.getItem(position).getId();
            PhoneDoctorCardActivity.startActivity(activity, BitmapUtils.parseIntOrDefault(doctorId, 0));
        }
    }
}
