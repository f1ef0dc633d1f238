/*
 * One countdown tick on the UI thread: it lowers the remaining seconds by one, updates the
 * progress text, and triggers an SMS send and a data request at fixed counts.
 */
package com.caldenex.askxywy.activities;

class FastRegisterCountDownTickRunnable implements Runnable {
    final FastRegisterCountDownTimerTask owner;

    FastRegisterCountDownTickRunnable(FastRegisterCountDownTimerTask fastRegisterCountDownTimerTask) {
        this.owner = fastRegisterCountDownTimerTask;
    }

    @Override
    public void run() {
        this.owner.activity.countDownSeconds = this.owner.activity.countDownSeconds - 1;
        // Once the count goes below zero the timer is cancelled and the field set to null, and
        // that negative value is never shown as progress.
        if (this.owner.activity.countDownSeconds < 0) {
            this.owner.activity.countDownTimer.cancel();
            this.owner.activity.countDownTimer = null;
        } else {
            this.owner.activity.mCountDownText.setProgress(this.owner.activity.countDownSeconds);
        }
        // These checks come after the decrement, so each fires on the tick that brings the count
        // down to 57 or 6.
        if (this.owner.activity.countDownSeconds == 6) {
            this.owner.activity.requestData();
        }
        if (this.owner.activity.countDownSeconds == 57) {
            this.owner.activity.sendSms();
        }
    }
}
