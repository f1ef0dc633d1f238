/*
 * Counts down and, when finished, simulates a tap on one tab of ConditionsChoiceListView1, so that
 * tab's own click handling runs.
 */
package com.caldenex.askxywy.views;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Clicks the tab at the given position once the countdown ends.
 */
class CountDownAutoClickTimer extends CountDownTimer {
    final ConditionsChoiceListView1 listView;
    final int position;

    CountDownAutoClickTimer(ConditionsChoiceListView1 view, long millisInFuture, long countDownInterval, int i) {
        super(millisInFuture, countDownInterval);
        this.listView = view;
        this.position = i;
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    /**
     * position must still be a valid index into tabViews when the timer ends, or get throws; the
     * element is cast to View.
     */
    @Override
    public void onFinish() {
        ((View) listView.tabViews.get(position)).performClick();
    }
}
