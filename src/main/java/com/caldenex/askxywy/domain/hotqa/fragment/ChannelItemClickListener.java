/*
 * Handles a tap on a channel grid cell. It highlights that cell, selects the tab at the same
 * position so the pager follows, then closes the panel and resets the arrow.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.R;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final HotQaFragment fragment;

    ChannelItemClickListener(HotQaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.channelAdapter.setSelectedPosition(position);
        TabLayout.Tab tab = fragment.mTabLayout.getTabAt(position);
        // The tab is selected and the panel closed only when a tab exists at that position;
        // otherwise the panel stays open.
        if (tab != null) {
            tab.select();
            fragment.channel_ll.setVisibility(View.GONE);
            fragment.iv_channel_arrow.setImageResource(R.drawable.channel_arrow_down);
        }
    }
}
