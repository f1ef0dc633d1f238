/*
 * Handles login-state callbacks for the main screen: logout is passed on to RemindManager, and the
 * normal state switches the main activity to tab 0.
 */
package com.caldenex.askxywy.domain.home.activity;

import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.oauth.receiver.LoginReceiver;

class LoginStateListener implements LoginReceiver.LoginListener {
    final MainActivity mainActivity;

    LoginStateListener(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public void onLogout() {
        RemindManager.getInstance().onLogout();
    }

    @Override
    public void onNormal() {
        mainActivity.setTab(0);
    }
}
