/*
 * Keeps the two-tab header of MyQuestionListActivity in step with its ViewPager: scrolling moves
 * the tab indicator continuously, and settling on page 0 or 1 logs that page's analytics event,
 * shows that tab's text in the accent colour and greys the other.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.caldenex.askxywy.util.AnalyticsHelper;

class MyQuestionPageChangeListener implements ViewPager.OnPageChangeListener {

    final MyQuestionListActivity activity;

    MyQuestionPageChangeListener(MyQuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 toward 1 while dragging to the next page, so the indicator
        // follows the finger instead of jumping.
        activity.tabView.setScrollPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 are handled; any other position leaves both tabs and the indicator
        // unchanged.
        if (position == 0) {
            AnalyticsHelper.trackEvent(activity,"b_myquesiton_fastask");
            activity.payTab.setTextColor(Color.parseColor("#00c8ab"));
            activity.rewardTab.setTextColor(Color.parseColor("#666666"));
            activity.tabView.setCurrentNum(0);
        } else if (position == 1) {
            AnalyticsHelper.trackEvent(activity,"b_myquesiton_normalask");
            activity.payTab.setTextColor(Color.parseColor("#666666"));
            activity.rewardTab.setTextColor(Color.parseColor("#00c8ab"));
            activity.tabView.setCurrentNum(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
