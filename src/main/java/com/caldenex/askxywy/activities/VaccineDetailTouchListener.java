/*
 * Touch listener that marks the start of a user gesture on the vaccine detail page, so the scroll
 * listener may change tabs again.
 */
package com.caldenex.askxywy.activities;

import android.view.MotionEvent;
import android.view.View;

class VaccineDetailTouchListener implements View.OnTouchListener {
    final VaccineDetailActivity activity;

    VaccineDetailTouchListener(VaccineDetailActivity vaccineDetailActivity) {
        activity = vaccineDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.userTouching = true;
        }
        // Returning false leaves the event to the view, so the touch still scrolls.
        return false;
    }
}
