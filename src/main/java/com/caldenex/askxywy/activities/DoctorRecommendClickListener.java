/*
 * Opens a recommended doctor's detail web page when its row is tapped. The listener keeps the
 * adapter and row position from when it was built. On a click it records an analytics event, reads
 * the doctor at that position and builds the URL from the doctor's expert id.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.web.AppLinkRouter;

class DoctorRecommendClickListener implements View.OnClickListener {
    final PhoneDoctorRecommendListActivity.DoctorListAdapter adapter;
    final int position;

    DoctorRecommendClickListener(PhoneDoctorRecommendListActivity.DoctorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(adapter.activity, "b_dhystjlist_alldoc");
        // The position was fixed when the listener was made, so the adapter's list must still hold
        // that row at click time.
        DoctorBean doctor = adapter.doctors.get(position);
        AppLinkRouter.openWebUrl(adapter.activity, ApiUrls.zhuanjiaDetailUrl + doctor.getExpert_id() + ".htm?fromurl=sample_app");
    }
}
