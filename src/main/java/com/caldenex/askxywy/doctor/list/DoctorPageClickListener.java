/*
 * Opens the doctor's page when a recommended-doctor row is tapped, passing the doctor id and a
 * fixed consultation-type label.
 */
package com.caldenex.askxywy.doctor.list;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;

class DoctorPageClickListener implements View.OnClickListener {
    final DoctorRecommendDelegate adapter;
    final DoctorBean doctor;

    DoctorPageClickListener(DoctorRecommendDelegate adapter, DoctorBean doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View view) {
        String docId = doctor.getDoctor_id();
        // A null id makes the tap do nothing; an empty id is still passed on.
        if (docId != null) {
            DocPageActivity.startActivity(adapter.context, doctor.getDoctor_id(), "图文问诊");
        }
    }
};
