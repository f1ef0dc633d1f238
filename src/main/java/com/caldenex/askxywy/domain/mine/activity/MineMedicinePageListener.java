/*
 * Keeps the cart and order tabs in step with a two-page ViewPager. Scrolling moves the tab
 * indicator by page and offset. A settled page gets the highlight colour on its own tab and grey
 * on the other, and its index is passed to the indicator's setCurrentNum.
 */
package com.caldenex.askxywy.domain.mine.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

class MineMedicinePageListener implements ViewPager.OnPageChangeListener {
    final MineMedicineActivity activity;

    MineMedicinePageListener(MineMedicineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.tabView.setScrollPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Indices other than 0 and 1 change nothing.
        if (position == 0) {
            activity.cartTab.setTextColor(Color.parseColor("#2ebef3"));
            activity.orderTab.setTextColor(Color.parseColor("#666666"));
            activity.tabView.setCurrentNum(0);
        } else if (position == 1) {
            activity.cartTab.setTextColor(Color.parseColor("#666666"));
            activity.orderTab.setTextColor(Color.parseColor("#2ebef3"));
            activity.tabView.setCurrentNum(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
