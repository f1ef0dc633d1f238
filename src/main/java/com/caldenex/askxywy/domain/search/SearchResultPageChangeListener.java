/*
 * Logs an analytics event when a search result page becomes selected; the scroll and scroll-state
 * callbacks do nothing.
 */
package com.caldenex.askxywy.domain.search;

import android.support.v4.view.ViewPager;

import com.caldenex.askxywy.util.AnalyticsHelper;

class SearchResultPageChangeListener implements ViewPager.OnPageChangeListener {

    final SearchResultActivity activity;

    SearchResultPageChangeListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 1 to 4 each send their own event, while position 0 or any other value falls to
        // default and sends none. Case order does not matter because every case breaks.
        switch (position) {
            default:
                break;
            case 4:
                AnalyticsHelper.trackEvent(activity, "b_ssjg_tt");
                break;
            case 3:
                AnalyticsHelper.trackEvent(activity, "b_ssjg_jb");
                break;
            case 2:
                AnalyticsHelper.trackEvent(activity, "b_ssjg_ys");
                break;
            case 1:
                AnalyticsHelper.trackEvent(activity, "b_ssjg_yy");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
