/*
 * Opens a tapped banner's detail page: it logs a banner tap through AnalyticsHelper, then starts
 * WebActivity on the host fragment's activity.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.view.View;

import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.model.entity.TopImageBean;

class BannerClickListener implements View.OnClickListener {

    final TopImageResponseListener bannerHost;
    final TopImageBean bean;

    BannerClickListener(TopImageResponseListener bannerHost, TopImageBean bean) {
        this.bannerHost = bannerHost;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(bannerHost.fragment.getActivity(), "b_lnrbanner");
        // Only the first entry of bean.getData() is used, so that list must hold at least one
        // entry when a banner is clicked.
        WebActivity.startActivity(bannerHost.fragment.getActivity(), bean.getData().get(0).getDeitailUrl());
    }
}
