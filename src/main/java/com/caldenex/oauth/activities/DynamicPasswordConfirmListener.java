package com.caldenex.oauth.activities;

import app.common.DialogHelper;

/**
 * "OK" on the too-many-codes dialog: nothing more to do than close it, which the dialog does.
 */
class DynamicPasswordConfirmListener implements DialogHelper.ConfirmCallback {
    final LoginActivity.SendCodeListener listener;

    DynamicPasswordConfirmListener(LoginActivity.SendCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive() {
    }
}
