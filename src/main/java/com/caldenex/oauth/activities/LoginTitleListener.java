package com.caldenex.oauth.activities;

import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
 * The login title bar: the close mark leaves the way the back key does, the right button opens
 * registration.
 */
class LoginTitleListener implements TitleBarActionListener {
    final LoginActivity activity;

    LoginTitleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onBackClick() {
        activity.onBackPressed();
        return true;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        activity.openRegister();
        return true;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }
}
