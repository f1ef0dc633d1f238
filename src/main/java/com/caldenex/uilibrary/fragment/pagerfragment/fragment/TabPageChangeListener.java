package com.caldenex.uilibrary.fragment.pagerfragment.fragment;

import android.support.v4.app.Fragment;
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
        // instantiateItem hands back the fragment the pager holds for the position, found by its
        // tag, and only creates one when the pager has none yet.
        owner.pagerAdapter.startUpdate(owner.viewPager);
        owner.currentFragment = (Fragment) owner.pagerAdapter.instantiateItem(owner.viewPager, position);
        owner.pagerAdapter.finishUpdate(owner.viewPager);
        if (owner.hasCustomTab()) {
            XYWYTabPagerFragment.dispatchTabSelection(owner, position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
