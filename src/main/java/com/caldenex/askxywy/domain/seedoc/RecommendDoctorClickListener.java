/*
 * Click handler for rows of the recommend list. When the doctor has an id, it opens the
 * phone-doctor card for that id and tracks an event.
 */
package com.caldenex.askxywy.domain.seedoc;

import android.view.View;

import com.caldenex.askxywy.activities.PhoneDoctorCardActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;

class RecommendDoctorClickListener implements View.OnClickListener {
    final RecommendDoctorItemDelegate delegate;
    final DoctorBean doctor;

    RecommendDoctorClickListener(RecommendDoctorItemDelegate delegate, DoctorBean doctor){
        this.delegate = delegate;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View v) {
        if (doctor.getDoctor_id() != null) {
            // DoctorBean stores the id as a string, so it is parsed to an int here;
            // Integer.parseInt throws NumberFormatException for text that is not numeric.
            int did = Integer.parseInt(doctor.getDoctor_id());
            PhoneDoctorCardActivity.startActivity(delegate.context, did);
            AnalyticsHelper.trackEvent(this.delegate.context,"b_xy_RecommExpert");
        }
    }
}
