/*
 * Opens the family doctor card screen for one tapped doctor card. It passes the doctor's numeric
 * id, the price worked out by DoctorCardDelegate and a limit of zero.
 */
package com.caldenex.askxywy.doctor.list;

import android.view.View;

import com.caldenex.askxywy.activities.FamilyDoctorCardActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;

class DoctorCardClickListener implements View.OnClickListener {

    final DoctorCardDelegate adapter;
    final DoctorBean doctor;
    /**
     * Price to hand on. The delegate has already computed it as list price minus diff price.
     */
    final int discount;

    DoctorCardClickListener(DoctorCardDelegate adapter, DoctorBean doctor, int discount) {
        this.adapter = adapter;
        this.doctor = doctor;
        this.discount = discount;
    }

    @Override
    public void onClick(View view) {
        // doctor_id must hold a decimal integer; otherwise parseInt throws NumberFormatException
        // inside the click handler.
        int docId = Integer.parseInt(doctor.getDoctor_id());
        int price = discount;
        int limitNum = 0;
        FamilyDoctorCardActivity.start(adapter.context, docId, price, limitNum);
    }
};
