/*
 * Footer click handler for DoctorListAdapter: it logs the more-doctors event and opens
 * TimedPromotionsActivity, both through the adapter's context.
 */
package com.caldenex.askxywy.domain.home.adapter;

import android.view.View;

import com.caldenex.askxywy.activities.TimedPromotionsActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class MoreDoctorsClickListener implements View.OnClickListener{
    final DoctorListAdapter adapter;

    MoreDoctorsClickListener(DoctorListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(adapter.context, "b_home_sale_docmore");
        TimedPromotionsActivity.start(adapter.context);
    }
}
