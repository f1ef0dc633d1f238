package com.caldenex.askxywy.util;

import android.content.Context;

/**
 * Reports one user action to statistics; AnalyticsHelper sends it.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void trackEvent(Context context, String eventId) {
        AnalyticsHelper.trackEvent(context, eventId);
    }
}
