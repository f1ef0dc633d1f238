package com.caldenex.oauth.activities;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldenex.askxywy.web.AppLinkRouter;

/**
 * The privacy policy in the consent line of the register screen: a tap opens it.
 */
class PrivacyPolicySpan extends ClickableSpan {
    final RegisterActivity activity;

    PrivacyPolicySpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        AppLinkRouter.openWebUrl(activity, "http://app.example/declaration/ios_privacy_policy.html");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#0dc3ce"));
        ds.setUnderlineText(false);
    }
}
