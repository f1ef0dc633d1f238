/*
 * Clickable text span that opens the privacy-policy web page through AppLinkRouter when tapped.
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldenex.askxywy.web.AppLinkRouter;

/** 隐私政策链接 Span，点击打开隐私政策网页。 */
final class PrivacyPolicySpan extends ClickableSpan {
    final Context context;

    PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        AppLinkRouter.openWebUrl(context, 
                "http://app.healthportal.example/declaration/ios_privacy_policy.html");
    }

    /**
     * Because super is not called, ClickableSpan's link colour and underline are never applied, so
     * the span keeps the look of the surrounding text.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
