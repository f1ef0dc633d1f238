/*
 * Forwards a tap on one PhotoGridAdapter cell to the adapter's photo click listener, passing the
 * position fixed at creation; without a listener the tap does nothing.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;

class AnswerClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;

    final int position;

    AnswerClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onPhotoClick(position);
        }
    }
}
