/*
 * Logs an analytics event when the communication rating widget is clicked; it does not read or
 * change the rating.
 */
package com.caldenex.askxywy.domain.estimate.activity;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class CommunicateClickListener implements View.OnClickListener {
    final DoctorServiceEstimateActivity activity;

    CommunicateClickListener(DoctorServiceEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(activity, "b_pingjia_communicate");
    }
}
