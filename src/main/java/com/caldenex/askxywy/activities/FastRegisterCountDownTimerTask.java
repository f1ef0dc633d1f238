/*
 * Timer task that moves each scheduled run onto the UI thread, where the tick runnable changes the
 * activity's countdown state.
 */
package com.caldenex.askxywy.activities;

import java.util.TimerTask;

class FastRegisterCountDownTimerTask extends TimerTask {
    final FastRegisterCountDownActivity activity;

    FastRegisterCountDownTimerTask(FastRegisterCountDownActivity fastRegisterCountDownActivity) {
        this.activity = fastRegisterCountDownActivity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new FastRegisterCountDownTickRunnable(this));
    }
}
