package com.caldenex.oauth.activities;

import android.text.TextUtils;
import android.view.View;

/**
 * When the dynamic-code login's phone loses focus, the number is carried to the password login's
 * empty user name, so switching tabs keeps it.
 */
class DynamicInputFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    DynamicInputFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String phone = activity.dynamicUserInput.getContent();
        if (!hasFocus && !TextUtils.isEmpty(phone) && TextUtils.isEmpty(activity.userInput.getContent())) {
            activity.userInput.setContent(phone);
        }
    }
}
