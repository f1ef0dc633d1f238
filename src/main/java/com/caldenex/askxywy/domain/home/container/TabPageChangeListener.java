/*
 * Reacts to the pager selecting a page. It logs an event for that tab and, if the tab's content
 * has not been filled yet, asks the container's OnTabLoadListener to load it by title.
 */
package com.caldenex.askxywy.domain.home.container;

import android.support.v4.view.ViewPager;

import com.caldenex.askxywy.util.AnalyticsHelper;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeQAContainer host;

    TabPageChangeListener(HomeQAContainer host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes tabTitles directly, which holds because the page count equals the title
        // count.
        String titlePosition = host.tabTitles.get(position);
        if("妇产科".equals(titlePosition)){
            AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_fck");
        }else if ("皮肤科".equals(titlePosition)){
            AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_pfk");
        }else if ("内科".equals(titlePosition)){
            AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_nk");
        }else if ("外科".equals(titlePosition)){
            AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_wk");
        }else if ("儿科".equals(titlePosition)){
            AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_ek");
        }

        // A tab enters loadedTabs only after updateTab receives a non-empty list, so reselecting a
        // tab whose result was empty requests it again.
        if (titlePosition != null && !host.loadedTabs.contains(titlePosition) && host.listener != null) {
            host.listener.onTabLoad(titlePosition);
        }

    }

    /**
     * The scroll callbacks are required by the interface and left empty.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
