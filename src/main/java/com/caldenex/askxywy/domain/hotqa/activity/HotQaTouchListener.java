/*
 * Collapses the channel panel and resets its arrow as soon as a finger drags across the tab strip.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import android.view.MotionEvent;
import android.view.View;

import com.caldenex.askxywy.R;

class HotQaTouchListener implements View.OnTouchListener {
    final HotQaActivity activity;

    HotQaTouchListener(HotQaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.channel_ll.setVisibility(View.GONE);
            activity.iv_channel_arrow.setImageResource(R.mipmap.arrow_down);
        }
        // Returning false leaves the event unconsumed, so the TabLayout still scrolls and handles
        // taps itself.
        return false;
    }
}
