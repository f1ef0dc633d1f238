/*
 * When a channel item is clicked, moves the fragment's pager to that position and then collapses
 * the channel panel, so the panel closes on the chosen page.
 */
package com.caldenex.askxywy.domain.news.fragment;

import android.view.View;

import com.caldenex.askxywy.domain.news.widget.ChannelLayout;

class ChannelItemClickListener implements ChannelLayout.OnDragViewClickListener {
    final NewsBaseFragment fragment;

    ChannelItemClickListener(NewsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View parent, int position) {
        fragment.mViewPager.setCurrentItem(position);
        fragment.collapseChannel();
    }
}
