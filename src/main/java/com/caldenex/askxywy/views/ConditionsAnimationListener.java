/*
 * Runs follow-up work on a ConditionsChoiceListView when an animation ends, and ignores start and
 * repeat events.
 */
package com.caldenex.askxywy.views;

import android.view.animation.Animation;

class ConditionsAnimationListener implements Animation.AnimationListener {
    final ConditionsChoiceListView listView;
    final boolean shouldReset;

    ConditionsAnimationListener(ConditionsChoiceListView view, boolean shouldReset) {
        this.listView = view;
        this.shouldReset = shouldReset;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With shouldReset set, the tab views are notified before updateTabType runs;
        // updateTabType runs on every animation end either way.
        if (shouldReset) {
            listView.notifyTabViews();
        }
        listView.updateTabType();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
