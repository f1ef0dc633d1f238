/*
 * Runs follow-up work on ConditionsChoiceListView1 when an animation ends, and ignores start and
 * repeat events.
 */
package com.caldenex.askxywy.views;

import android.view.animation.Animation;

class SubAnimationListener implements Animation.AnimationListener {
    final ConditionsChoiceListView1 listView;

    final boolean shouldReset;
    SubAnimationListener(ConditionsChoiceListView1 view, boolean shouldReset) {
        this.listView = view;
        this.shouldReset = shouldReset;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With shouldReset set, the selection is notified before notifyTabPosition runs;
        // notifyTabPosition runs on every animation end either way.
        if (this.shouldReset) {
            listView.notifySelectionChanged();
        }
        listView.notifyTabPosition();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
