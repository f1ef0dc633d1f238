/*
 * Installs AnalyticsAdapter as the account callback; XywyApp calls it only after the analytics
 * SDKs have started.
 */
package com.caldenex.askxywy.app;

import app.session.callback.AccountCallbackDispatcher;

public class AnalyticsInitializer {

    public static void registerAnalytics() {
        AccountCallbackDispatcher.setCallback(new AnalyticsAdapter());
    }
}
