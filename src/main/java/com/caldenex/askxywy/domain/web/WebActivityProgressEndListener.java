/*
 * Animator listener for the end of the progress animation. Unless the activity is finishing, it
 * resets the bar to 0, hides it and clears refreshBtnShown for the next load.
 */
package com.caldenex.askxywy.domain.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class WebActivityProgressEndListener extends AnimatorListenerAdapter {
    final WebActivity activity;

    WebActivityProgressEndListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!activity.isFinishing()) {
            activity.webPbar.setProgress(0);
            activity.webPbar.setVisibility(View.INVISIBLE);
            activity.refreshBtnShown = false;
        }
    }
}
