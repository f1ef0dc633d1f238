/*
 * Opens a banner's web link in WebActivity when it is tapped, then records an analytics event
 * chosen by the owning pager adapter's categoryName. A null or empty url does nothing at all. No
 * event is recorded when categoryName is null or matches neither of the two screen names.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class BannerClickListener implements View.OnClickListener
{
	final ConsultOnlinePagerAdapter	bannerAdapter;
	final String	url;

    BannerClickListener(ConsultOnlinePagerAdapter bannerAdapter, String url) {
        this.bannerAdapter = bannerAdapter;
        this.url = url;
    }

    @Override
	public void onClick(View v) {
		if (url != null && !"".equals(url)) {
			WebActivity.startActivity(bannerAdapter.context, url);
			if (bannerAdapter.categoryName != null && bannerAdapter.categoryName.equals("ConsultingOnlineActivity")) {
				AnalyticsHelper.trackEvent(bannerAdapter.context, "b_OnVisits_banner");
			}else if(bannerAdapter.categoryName != null && bannerAdapter.categoryName.equals("ExpertDoctorOrderActivity")){
				AnalyticsHelper.trackEvent(bannerAdapter.context, "b_yue_expert_banner");
			}
		}
	}
}
