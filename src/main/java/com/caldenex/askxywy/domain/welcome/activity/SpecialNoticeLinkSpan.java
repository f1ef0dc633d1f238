/*
 * Clickable link for the policy title in the special-notice line of the first privacy dialog. A
 * tap opens the same policy page as PrivacyPolicyLinkSpan.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldenex.askxywy.web.AppLinkRouter;

final class SpecialNoticeLinkSpan extends ClickableSpan {
    final Context context;

    SpecialNoticeLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        AppLinkRouter.openWebUrl(context, "http://app.ankang" +
                ".example/declara" + "tion/ios_privacy_policy.html");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so neither the underline nor the default link colour is applied;
        // the text keeps the TextView's own styling.
        ds.setUnderlineText(false);
    }
}
