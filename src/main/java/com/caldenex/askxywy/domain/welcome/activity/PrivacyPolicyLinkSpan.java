/*
 * Clickable link for the policy title in the first privacy dialog's main text. A tap opens the
 * policy page through AppLinkRouter.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldenex.askxywy.web.AppLinkRouter;

final class PrivacyPolicyLinkSpan extends ClickableSpan {
    final Context context;

    PrivacyPolicyLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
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
