/*
 * Connects AdController's callbacks back to the welcome fragment. Dismissing the ad continues into
 * the app, while clicks and skips are only recorded as analytics events.
 */
package com.caldenex.askxywy.domain.welcome.fragment;

import com.caldenex.askxywy.advert.AdController;
import com.caldenex.askxywy.util.AnalyticsHelper;

class WelcomeAdListener implements AdController.AdCallback {

    final SinglePageWelcomeFragment fragment;

    WelcomeAdListener(SinglePageWelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.enterApp();
    }

    @Override
    public void onAdClick() {
        AnalyticsHelper.trackEvent(fragment.context, "b_kpad_click");
    }

    @Override
    public void onSkip() {
        AnalyticsHelper.trackEvent(fragment.context, "b_kpad_skip");
    }
}
