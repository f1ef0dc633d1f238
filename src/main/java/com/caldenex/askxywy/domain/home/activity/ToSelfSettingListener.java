/*
 * Dialog callbacks: a positive answer sends the user to the app's settings page through
 * MainActivity.toSelfSetting, and a negative answer is ignored.
 */
package com.caldenex.askxywy.domain.home.activity;

import com.caldenex.askxywy.util.DialogFactory;

class ToSelfSettingListener implements DialogFactory.ConfirmListener {
    final MainActivity mainActivity;

    ToSelfSettingListener(MainActivity mainActivity) {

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
