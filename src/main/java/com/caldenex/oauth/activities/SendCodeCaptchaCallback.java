package com.caldenex.oauth.activities;

import app.common.CaptchaHelper;
import app.oauth.core.common.CountDownHelper;

/**
 * A passed captcha on the phone binding screen sends the SMS code and starts the countdown on its
 * send-code button.
 */
class SendCodeCaptchaCallback implements CaptchaHelper.CaptchaListener {
    final BindingPhoneActivity activity;

    SendCodeCaptchaCallback(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidate(String validate) {
        activity.timer = new CountDownHelper(activity.codeButton);
        activity.timer.start();
        activity.sendSmsCode(validate);
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
    }
}
