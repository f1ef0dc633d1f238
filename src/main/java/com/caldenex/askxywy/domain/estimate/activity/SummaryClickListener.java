/*
 * Logs an analytics event when the overall rating widget is clicked; it does not read or change
 * the rating.
 */
package com.caldenex.askxywy.domain.estimate.activity;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class SummaryClickListener implements View.OnClickListener {
    final DoctorServiceEstimateActivity activity;

    SummaryClickListener(DoctorServiceEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(activity, "b_pingjia_summary");
    }
}
