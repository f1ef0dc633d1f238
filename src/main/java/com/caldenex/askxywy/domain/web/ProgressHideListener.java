package com.caldenex.askxywy.domain.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When the animation ends, resets the activity's progress bar to 0, hides it while keeping its
 * layout space, and clears loadFinished, unless the activity is finishing.
 */
class ProgressHideListener extends AnimatorListenerAdapter {

    final HeadlinesWebActivity activity;

    ProgressHideListener(HeadlinesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!activity.isFinishing()) {
            activity.webPbar.setProgress(0);
            activity.webPbar.setVisibility(View.INVISIBLE);
            activity.loadFinished = false;
        }
    }
}
