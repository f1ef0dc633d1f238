package com.caldenex.oauth.activities;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldenex.askxywy.web.AppLinkRouter;

/**
 * The user licence agreement in the consent line of the register screen: a tap opens it.
 */
class AgreementSpan extends ClickableSpan {
    final RegisterActivity activity;

    AgreementSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        AppLinkRouter.openWebUrl(activity, "http://3g.hospital.example/index.php?r=order/disclaimer");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#0dc3ce"));
        ds.setUnderlineText(false);
    }
}
