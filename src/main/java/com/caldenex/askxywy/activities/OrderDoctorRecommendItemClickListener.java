/*
 * Click listener for one row of the recommended doctor list. It logs an event, then opens the
 * phone doctor card for the doctor at the captured position.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.util.AnalyticsHelper;

class OrderDoctorRecommendItemClickListener implements View.OnClickListener {
    final OrderDoctorRecommendListActivity.DoctorListAdapter adapter;
    final int position;

    OrderDoctorRecommendItemClickListener(OrderDoctorRecommendListActivity.DoctorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(adapter.activity, "b_yyghtjlist_alldoc");
        DoctorBean doctor = adapter.doctors.get(position);
        // The doctor id string is parsed as an int, and a non-numeric id makes parseInt throw
        // NumberFormatException.
        PhoneDoctorCardActivity.startActivity(adapter.activity, Integer.parseInt(doctor.getDoctor_id()));
    }
}
