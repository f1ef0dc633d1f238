/*
 * Reports events and page visibility to two analytics back ends at once, the Umeng MobclickAgent
 * and MobileAgent, so callers make one call per event. The page methods do nothing for a null or
 * empty label, while trackEvent forwards any id without a check.
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.caldenex.sdk.stats.MobileAgent;

public final class AnalyticsHelper {

    public static void trackEvent(Context context , String eventId) {
        MobclickAgent.onEvent(context, eventId);
        MobileAgent.onEvent2(context, eventId);
    }

    /**
     * Ends the page before pausing the session, the mirror of the start-then-resume order in
     * resumePage.
     */
    public static void pausePage(Context context, String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }

        MobclickAgent.onPageEnd(label);
        MobclickAgent.onPause(context);
        MobileAgent.onPause2(label);

    }

    public static void resumePage(Context context, String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }

        MobclickAgent.onPageStart(label);
        MobclickAgent.onResume(context);
        // MobileAgent is given the application context rather than the context that was passed in.
        MobileAgent.onResume2(context.getApplicationContext(), label);
    }

    public static void endPage(String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        MobclickAgent.onPageEnd(label);
        MobileAgent.onPageEnd2(label);
    }

    public static void startPage(String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        MobclickAgent.onPageStart(label);
        MobileAgent.onPageStart2(label);
    }

    public static void initUserInfo(final Context context) {
        MobileAgent.getUserInfo("", "", context);
    }
}
