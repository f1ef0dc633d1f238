/*
 * Feeds the guide pager from the prebuilt views in GuideActivity.pages. Each view is its own key
 * object, so instantiateItem adds and returns the same view, and destroyItem removes it from the
 * container again.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity guideActivity;

    GuidePagerAdapter(final GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public int getCount() {
        // The count is read from the list at call time, so the adapter must be told when the list
        // changes.
        return guideActivity.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(guideActivity.pages.get(position));
        return guideActivity.pages.get(position);
    }

}
