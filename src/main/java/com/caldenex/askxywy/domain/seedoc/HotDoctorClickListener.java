/*
 * Click handler bound to each row of the hot-doctor list; it opens the page of that row's doctor
 * and records an analytics event.
 */
package com.caldenex.askxywy.domain.seedoc;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;

class HotDoctorClickListener implements View.OnClickListener {
    final HotDoctorItemDelegate delegate;
    final DoctorBean doctor;

    HotDoctorClickListener(HotDoctorItemDelegate delegate, DoctorBean doctor){
        this.delegate = delegate;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View v) {
        // Without a doctor id no page is opened, but the event below is still tracked.
        if (doctor.getDoctor_id() != null) {
            DocPageActivity.startActivity(delegate.context,doctor.getDoctor_id(), "图文问诊");
        }
        AnalyticsHelper.trackEvent(this.delegate.context,"b_xy_Hotdc");
    }
}
