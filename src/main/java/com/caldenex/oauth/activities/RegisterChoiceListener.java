package com.caldenex.oauth.activities;

import app.common.DialogHelper;

/**
 * The unregistered-account dialog: "register now" opens registration, "later" only closes it.
 */
class RegisterChoiceListener implements DialogHelper.ChoiceCallback {
    final LoginActivity activity;

    RegisterChoiceListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.openRegister();
    }

    @Override
    public void onNegative() {
    }
}
