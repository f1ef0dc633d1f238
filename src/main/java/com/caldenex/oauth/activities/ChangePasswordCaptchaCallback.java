package com.caldenex.oauth.activities;

import app.api.UserApi;
import app.common.CaptchaHelper;
import app.oauth.core.common.CountDownHelper;
import app.oauth.core.common.SignHelper;

import com.caldenex.oauth.service.constant.DatabaseRequestType;

/**
 * A passed captcha on the password screen sends the SMS code for the phone typed there, signed
 * with the screen's session id and nonce, and starts the countdown on its send-code button.
 */
class ChangePasswordCaptchaCallback implements CaptchaHelper.CaptchaListener {
    final ChangePasswordActivity activity;

    ChangePasswordCaptchaCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidate(String validate) {
        activity.timer = new CountDownHelper(activity.getCodeButton);
        activity.timer.start();
        activity.getCodeCallback = activity.new GetCodeCallback();
        String sign = SignHelper.getInstance().sign(activity.sessionId, activity.nonce, "");
        UserApi.sendSmsCode(CaptchaHelper.captchaId, validate, activity.phone, activity.sessionId, sign,
                activity.nonce, activity.getCodeCallback, DatabaseRequestType.Code, null);
    }

    @Override
    public void onFailure(String message) {
        activity.showToast(message);
    }
}
