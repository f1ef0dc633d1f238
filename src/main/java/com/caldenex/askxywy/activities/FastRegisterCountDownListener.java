/*
 * When the register helper starts its countdown, opens the countdown screen and then finishes the
 * current register screen.
 */
package com.caldenex.askxywy.activities;

import lib.account.register.helper.FastRegisterHelper;

class FastRegisterCountDownListener implements FastRegisterHelper.CountDownListener {
    final FastRegisterActivity activity;

    FastRegisterCountDownListener(FastRegisterActivity fastRegisterActivity) {
        this.activity = fastRegisterActivity;
    }

    @Override
    public void onStartCountDown() {
        FastRegisterCountDownActivity.start(this.activity);
        this.activity.finish();
    }
}
