/*
 * Logs an analytics event when the speed rating widget is clicked; it does not read or change the
 * rating.
 */
package com.caldenex.askxywy.domain.estimate.activity;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class SpeedClickListener implements View.OnClickListener {
    final DoctorServiceEstimateActivity activity;

    SpeedClickListener(DoctorServiceEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(activity, "b_pingjia_speed");
    }
}
