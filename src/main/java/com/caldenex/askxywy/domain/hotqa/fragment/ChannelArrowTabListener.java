/*
 * Closes HotQaFragment's channel panel whenever a tab becomes selected, hiding channel_ll and
 * turning the arrow icon back to point down.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.caldenex.askxywy.R;

class ChannelArrowTabListener implements TabLayout.OnTabSelectedListener {

    /**
     * fragment
     **/
    final HotQaFragment fragment;

    ChannelArrowTabListener(HotQaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Only onTabSelected collapses the panel; the other two leave it as it is.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.channel_ll.setVisibility(View.GONE);
        // Visibility and icon change together so the arrow keeps showing whether the panel is
        // open.
        fragment.iv_channel_arrow.setImageResource(R.mipmap.arrow_down);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
