/*
 * Handles the answers of a confirmation dialog opened for SettingsActivity. The positive answer
 * sends the account event, shows the default message, opens login with "TOKEN", broadcasts login
 * status and closes settings, and the negative answer does nothing.
 */
package com.caldenex.oauth.activities;

import app.common.DialogHelper;
import app.common.LoginNavigator;
import app.session.MessageNotifier;
import app.session.UserSession;
import app.session.callback.AccountCallbackDispatcher;

class SettingsLogoutListener implements DialogHelper.ChoiceCallback {
    final SettingsActivity activity;

    SettingsLogoutListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        AccountCallbackDispatcher.dispatchAccountOpened(activity);
        MessageNotifier.showDefaultMessage(activity);
        LoginNavigator.openLoginWithAccount(activity, "TOKEN");
        UserSession.getInstance().broadcastLoginStatus();
        activity.finish();
    }

    @Override
    public void onNegative() {

    }
}
