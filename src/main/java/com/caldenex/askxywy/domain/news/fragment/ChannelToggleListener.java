/*
 * Click listener for the channel button: it collapses the channel panel when it is expanded and
 * expands it otherwise, and either way the arrow icon is swapped.
 */
package com.caldenex.askxywy.domain.news.fragment;

import android.view.View;

class ChannelToggleListener implements View.OnClickListener {
    final NewsBaseFragment fragment;

    ChannelToggleListener(NewsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (fragment.mChannelLayout.isExpanded()) {
            fragment.collapseChannel();
        } else {
            fragment.expandChannel();
        }
    }
}
