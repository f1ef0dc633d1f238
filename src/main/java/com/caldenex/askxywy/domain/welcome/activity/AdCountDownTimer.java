/*
 * Runs a fixed countdown for the advertisement screen and, when it ends, calls enterNextScreen on
 * the owning activity. Ticks are ignored, so nothing shows the remaining time.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.os.CountDownTimer;

class AdCountDownTimer extends CountDownTimer {
    final AdvertisementActivity advertisementActivity;

    AdCountDownTimer(final AdvertisementActivity advertisementActivity, long millisInFuture, long
            countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.advertisementActivity = advertisementActivity;
    }

    @Override
    public void onFinish() {
        advertisementActivity.enterNextScreen();

    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
