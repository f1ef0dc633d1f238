// Plain stand-in for Umeng analytics, which can't be had here: it reports nothing anywhere.
package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for Umeng's analytics SDK, which can't be had here: it takes the app's events and
 * page starts and ends and sends nothing anywhere. The app's own statistics
 * (com.caldenex.sdk.stats.MobileAgent) are reported beside it and still work.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
