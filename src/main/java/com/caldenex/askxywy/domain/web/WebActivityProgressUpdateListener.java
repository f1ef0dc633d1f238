/*
 * Per-frame listener that moves the progress bar linearly from a fixed starting value up to 100.
 */
package com.caldenex.askxywy.domain.web;

import android.animation.ValueAnimator;

class WebActivityProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WebActivity activity;
    final int progress;

    WebActivityProgressUpdateListener(WebActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // Starting at 60 with fraction 0.5, this gives 60 + 40 × 0.5 = 80; the int cast drops any
        // fractional part.
        int value = (int) (progress + (100 - progress) * fraction);
        if (!activity.isFinishing()) {
            activity.webPbar.setProgress(value);
        }
    }
}
