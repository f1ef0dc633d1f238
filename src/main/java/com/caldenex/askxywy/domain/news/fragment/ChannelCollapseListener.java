/*
 * Click listener that collapses the channel panel of a NewsBaseFragment if it is expanded and
 * otherwise does nothing.
 */
package com.caldenex.askxywy.domain.news.fragment;

import android.view.View;

class ChannelCollapseListener implements View.OnClickListener {
    final NewsBaseFragment fragment;

    ChannelCollapseListener(NewsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mChannelLayout.isExpanded()) {
            fragment.collapseChannel();
        }
    }
}
