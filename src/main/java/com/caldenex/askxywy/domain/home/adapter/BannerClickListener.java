/*
 * Click handler for one banner page, given the adapter and that page's link. It reads the
 * adapter's context and fromActivity fields. On a tap it logs a general banner event, opens the
 * link in WebActivity, and may log a second event chosen by the source screen's name.
 */
package com.caldenex.askxywy.domain.home.adapter;

import android.view.View;

import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class BannerClickListener implements View.OnClickListener{
    final HomeAutoPagerAdapter adapter;
    final String url;

    BannerClickListener(HomeAutoPagerAdapter adapter, String url) {

        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // A null or empty link makes the tap do nothing at all, with no event logged.
        if (url != null && !"".equals(url)) {
            AnalyticsHelper.trackEvent(adapter.context, "b_home_banner_allclick");
            WebActivity.startActivity(adapter.context, url);
            // Only these two source names add a second event. A null or different fromActivity
            // logs only the general event.
            if (adapter.fromActivity != null && adapter.fromActivity.equals("ConsultingOnlineActivity")) {
                AnalyticsHelper.trackEvent(adapter.context, "b_OnVisits_banner");
            }
            else if (adapter.fromActivity != null && adapter.fromActivity.equals("ExpertDoctorOrderActivity")) {
                AnalyticsHelper.trackEvent(adapter.context, "b_yue_expert_banner");
            }
        }
    }
}
