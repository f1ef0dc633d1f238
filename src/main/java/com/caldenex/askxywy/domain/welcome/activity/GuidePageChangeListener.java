/*
 * Keeps the guide screen's dot indicator in step with the pager by reading and writing
 * GuideActivity's fields directly. Only page selection is handled; scroll callbacks do nothing.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.caldenex.askxywy.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity guideActivity;

    GuidePageChangeListener(final GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Every extra view is hidden on each page change, so any view that belongs on the new page
        // has to be shown again by other code.
        for (int i = 0; i < guideActivity.extraPages.size(); i++) {
            guideActivity.extraPages.get(i).setVisibility(View.INVISIBLE);
        }
        // The previous dot is reset before the new one is lit, so currentPage must always be a
        // valid child index of indicatorLayout.
        guideActivity.indicatorLayout.getChildAt(guideActivity.currentPage).setBackgroundResource(R.drawable.guide_dot_unselected);
        guideActivity.indicatorLayout.getChildAt(position).setBackgroundResource(R.drawable.guide_dot_selected);
        guideActivity.currentPage = position;
    }

}
