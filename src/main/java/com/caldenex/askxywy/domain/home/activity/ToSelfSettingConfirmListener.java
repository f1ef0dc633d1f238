/*
 * Confirm-dialog callbacks: the positive choice opens the app's own settings screen through
 * MainActivity.toSelfSetting, and the negative choice does nothing.
 */
package com.caldenex.askxywy.domain.home.activity;

import com.caldenex.askxywy.util.DialogFactory;

class ToSelfSettingConfirmListener implements DialogFactory.ConfirmListener {
    final MainActivity mainActivity;

    ToSelfSettingConfirmListener(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public void onPositive() {
        MainActivity.toSelfSetting(mainActivity);
    }

    @Override
    public void onNegative() {

    }
}
