package com.caldenex.askxywy.community.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the two tabs of "my community" in step with the pager: the indicator follows the swipe,
 * and the tab of the page shown takes the highlight colour while the other goes back to the
 * colour it had in the layout.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyCommunityActivity activity;
    final int selectedColor;
    final int normalColor;

    TabPageChangeListener(MyCommunityActivity activity) {
        this.activity = activity;
        // Made after initViews highlighted tab 1, so tab 2 still has the layout's colour.
        this.selectedColor = activity.mTab1.getCurrentTextColor();
        this.normalColor = activity.mTab2.getCurrentTextColor();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.mScllorTabView.setScrollPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        activity.mScllorTabView.setCurrentNum(position);
        activity.mTab1.setTextColor(position == 0 ? selectedColor : normalColor);
        activity.mTab2.setTextColor(position == 1 ? selectedColor : normalColor);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
