/*
 * Handles a tap on one ad page of PagerAdapter. It records the "b_home_lb" event on every tap,
 * then reports the page to the adapter's listener only if the page's image URL is non-empty.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CollectionUtils;

class PagerAdClickListener implements View.OnClickListener {

    final PagerAdapter adapter;
    final String imageUrl;
    final int position;

    PagerAdClickListener(PagerAdapter adapter, String imageUrl, int position) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        AnalyticsHelper.trackEvent(adapter.context, "b_home_lb");
        if (imageUrl != null && !"".equals(imageUrl)) {
            // The stored position may come from the looping range, so it is reduced modulo the ad
            // count: 1003 with 3 ads reports 1.
            adapter.listener.onPageClick(position % CollectionUtils.sizeOf(adapter.adInfos));
        }
    }
}
