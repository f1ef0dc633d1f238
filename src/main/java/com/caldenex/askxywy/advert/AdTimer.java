/*
 * Ends the splash: onTick does nothing, and onFinish calls AdController.dismiss(), which cancels
 * the timer and notifies the callback.
 */
package com.caldenex.askxywy.advert;

import android.os.CountDownTimer;

class AdTimer extends CountDownTimer {

    final AdController controller;

    AdTimer(AdController controller, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        controller.dismiss();
    }
}
