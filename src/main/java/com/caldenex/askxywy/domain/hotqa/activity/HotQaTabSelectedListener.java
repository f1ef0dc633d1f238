/*
 * Collapses the channel panel and resets its arrow whenever a tab becomes selected, whether by a
 * tap, a swipe, the grid or the preselection after loading.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.caldenex.askxywy.R;

class HotQaTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final HotQaActivity activity;

    HotQaTabSelectedListener(HotQaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //选择后折叠起来
        activity.channel_ll.setVisibility(View.GONE);
        activity.iv_channel_arrow.setImageResource(R.mipmap.arrow_down);
    }

    /**
     * Unselecting a tab and reselecting the current one need no action, so reselecting leaves the
     * panel as it is.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
