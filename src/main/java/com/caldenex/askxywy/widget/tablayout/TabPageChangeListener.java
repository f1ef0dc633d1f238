package com.caldenex.askxywy.widget.tablayout;

import android.support.v4.view.ViewPager;

/**
 * Moves the strip's indicator with the pager's swipes and selects the tab of the page shown.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final SlidingTabLayoutV1 layout;

    TabPageChangeListener(SlidingTabLayoutV1 layout) {
        this.layout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        layout.onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        layout.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
