package com.caldenex.askxywy.domain.web;

import android.animation.ValueAnimator;

/**
 * Moves the activity's progress bar from startProgress up to 100 as the animation runs, skipping
 * updates once the activity is finishing.
 */
class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final HeadlinesWebActivity activity;
    final int startProgress;

    ProgressAnimatorListener(HeadlinesWebActivity activity, int startProgress) {
        this.activity = activity;
        this.startProgress = startProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // Linear interpolation: with startProgress 40 and fraction 0.5, progress is 40 + 60 × 0.5
        // = 70; fraction 1 gives 100.
        int progress = (int) (startProgress + (100 - startProgress) * fraction);
        if (!activity.isFinishing()) {
            activity.webPbar.setProgress(progress);
        }
    }
}
