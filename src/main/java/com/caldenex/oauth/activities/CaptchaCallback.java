/*
 * Serves either the login or the register screen; the constructor used decides which. Exactly one
 * of the two activity fields is non-null, and both callbacks branch on loginActivity.
 */
package com.caldenex.oauth.activities;

import app.common.CaptchaHelper;
import app.oauth.core.common.CountDownHelper;

/**
 * A passed captcha on the login or register screen sends the SMS code with the captcha's validate
 * string and starts the countdown on that screen's send-code button.
 */
class CaptchaCallback implements CaptchaHelper.CaptchaListener {
    final LoginActivity loginActivity;
    final String phone;
    /**
     * Null when built for the login screen, which uses loginActivity and phone instead.
     */
    final RegisterActivity registerActivity;

    CaptchaCallback(LoginActivity activity, String phone) {
        this.loginActivity = activity;
        this.phone = phone;
        this.registerActivity = null;
    }

    CaptchaCallback(RegisterActivity activity) {
        this.loginActivity = null;
        this.phone = null;
        this.registerActivity = activity;
    }

    @Override
    public void onValidate(String validate) {
        if (loginActivity != null) {
            // A new countdown is built on the send-code button and started before the code request
            // goes out.
            loginActivity.dynamicPasswordTimer = new CountDownHelper(loginActivity.dynamicPasswordInput.getActionButton());
            loginActivity.dynamicPasswordTimer.start();
            loginActivity.sendDynamicPassword(phone, validate);
        } else {
            registerActivity.countDownTimer = new CountDownHelper(registerActivity.getCodeButton);
            registerActivity.countDownTimer.start();
            // The register screen sends its code without a phone passed in here.
            registerActivity.requestSmsCode(validate);
        }
    }

    @Override
    public void onFailure(String message) {
        if (loginActivity != null) {
            loginActivity.showToast(message);
        } else {
            registerActivity.showToast(message);
        }
    }
}
