/*
 * Handles taps in the channel grid: it highlights the tapped cell, selects the tab at the same
 * index and collapses the panel.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.R;

class HotQaChannelItemClickListener implements AdapterView.OnItemClickListener {
    final HotQaActivity activity;

    HotQaChannelItemClickListener(HotQaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.channelAdapter.setSelectedPosition(position);
        // Grid index and tab index line up because the grid adapter and the pager's tab titles are
        // both built from the same titleTabs list.
        TabLayout.Tab tab = activity.mTabLayout.getTabAt(position);
        // If no tab exists at that index, the highlight still moves but the panel stays open.
        if (tab != null) {
            tab.select();

            //选择后折叠起来
            activity.channel_ll.setVisibility(View.GONE);
            activity.iv_channel_arrow.setImageResource(R.mipmap.arrow_down);
        }
    }
}
