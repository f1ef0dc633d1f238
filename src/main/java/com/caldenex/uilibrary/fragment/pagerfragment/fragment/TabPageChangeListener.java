package com.caldenex.uilibrary.fragment.pagerfragment.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps currentFragment and the custom-tab selection in step with the pager's selected page.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final XYWYTabPagerFragment owner;

    TabPageChangeListener(XYWYTabPagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This calls createFragment again, so currentFragment is whatever that returns for the
        // position.
        owner.currentFragment = owner.pagerAdapter.getItem(position);
        if (owner.hasCustomTab()) {
            XYWYTabPagerFragment.dispatchTabSelection(owner, position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
