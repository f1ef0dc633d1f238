package com.caldenex.oauth.activities;

import android.text.TextUtils;
import android.view.View;

import app.oauth.core.common.PhoneValidator;

/**
 * When the password login's user name loses focus, a phone number typed there is carried to the
 * dynamic-code login's empty phone input, so switching tabs keeps it.
 */
class UserInputFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    UserInputFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String user = activity.userInput.getContent();
        if (!hasFocus && !TextUtils.isEmpty(user) && PhoneValidator.isValidPhone(user)
                && TextUtils.isEmpty(activity.dynamicUserInput.getContent())) {
            activity.dynamicUserInput.setContent(user);
        }
    }
}
