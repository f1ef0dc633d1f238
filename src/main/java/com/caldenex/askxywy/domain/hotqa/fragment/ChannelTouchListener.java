/*
 * Hides HotQaFragment's channel panel and resets its arrow as soon as a drag (a move event) is
 * seen on the view this listener is attached to.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.caldenex.askxywy.R;

class ChannelTouchListener implements View.OnTouchListener {

    /**
     * fragment
     **/
    final HotQaFragment fragment;

    ChannelTouchListener(HotQaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.channel_ll.setVisibility(View.GONE);
            fragment.iv_channel_arrow.setImageResource(R.mipmap.arrow_down);
        }
        // Returning false leaves the event unconsumed, so the view still scrolls or clicks as
        // usual.
        return false;
    }
}
