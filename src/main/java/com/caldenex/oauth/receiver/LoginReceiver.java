package com.caldenex.oauth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener about login state broadcasts (action "com.caldenex.oauth.receiver.LoginReceiver"):
 * state 2 means the account was logged out, any other state is the normal one.
 */
public class LoginReceiver extends BroadcastReceiver {
    public static final String EXTRA_STATE = "login_state";
    public static final int STATE_LOGOUT = 2;

    private LoginListener listener;

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent == null) {
            return;
        }
        if (intent.getIntExtra(EXTRA_STATE, 0) == STATE_LOGOUT) {
            listener.onLogout();
        } else {
            listener.onNormal();
        }
    }

    public interface LoginListener {

        void onLogout();

        void onNormal();
    }
}
