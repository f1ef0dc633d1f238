/*
 * When a tab is selected, smooth-scrolls the vaccine detail page to that tab's section and
 * highlights the tab.
 */
package com.caldenex.askxywy.activities;

import android.support.design.widget.TabLayout;
import android.view.View;

class VaccineDetailTabSelectListener implements TabLayout.OnTabSelectedListener {
    final VaccineDetailActivity activity;

    VaccineDetailTabSelectListener(VaccineDetailActivity vaccineDetailActivity) {
        activity = vaccineDetailActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Clearing the flag first stops the scroll listener from picking tabs during this
        // program-driven scroll.
        activity.userTouching = false;
        int pos = tab.getPosition();
        View targetView = activity.pageViews.get(pos);
        int dis = targetView.getTop();
        activity.scrollView.smoothScrollTo(0, dis);
        activity.highlightTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
