/*
 * Sends a tap to its ChannelLayout with the cell's index from setChannelData; onChannelClick marks
 * that cell and tells the listener.
 */
package com.caldenex.askxywy.domain.news.widget;

import android.view.View;

/**
 * A tap on one channel of the panel.
 */
class ChannelCellClickListener implements View.OnClickListener {
    final ChannelLayout layout;
    final int position;

    ChannelCellClickListener(ChannelLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        layout.onChannelClick(v, position);
    }
}
