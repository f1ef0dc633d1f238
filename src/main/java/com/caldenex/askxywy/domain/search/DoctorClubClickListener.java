/*
 * Click handler for one doctor in an illness detail view: it opens that doctor's page by club id
 * and then logs an analytics event, reaching the activity through the enclosing listener.
 */
package com.caldenex.askxywy.domain.search;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.IllnessResultDetail;
import com.caldenex.askxywy.util.AnalyticsHelper;

class DoctorClubClickListener implements View.OnClickListener {

    final IllnessResultDetailListener listener;
    final IllnessResultDetail.Doctor doctor;

    DoctorClubClickListener(IllnessResultDetailListener illnessResultDetailListener, IllnessResultDetail.Doctor doctor) {
        this.listener = illnessResultDetailListener;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View view) {
        DocPageActivity.startActivity(listener.activity, doctor.getClub_id(), "");
        // The event is logged on every click, after the new page has been requested.
        AnalyticsHelper.trackEvent(listener.activity, "b_jbbk_xtzx");
    }
}
