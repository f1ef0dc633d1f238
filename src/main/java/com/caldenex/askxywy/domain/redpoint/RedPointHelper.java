package com.caldenex.askxywy.domain.redpoint;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * What the screens and the message receivers do with the question red point: a new answer
 * releases it and resets the screens that show it; opening the question list clears it.
 */
public final class RedPointHelper {

    private RedPointHelper() {
    }

    public static void initRedPoint(Context context) {
        RedPointManager.getInstance().load(context);
    }

    /**
     * A new answer arrived: the red point shows until the question list is opened.
     */
    public static void releaseRedPoint(Context context) {
        RedPointManager manager = RedPointManager.getInstance();
        manager.load(context);
        manager.showRedPoint();
    }

    /**
     * Tells the screens that show red points to show them again.
     */
    public static void resetRedPoint(Context context) {
        EventBus.getDefault().post(new RedPointChangedEvent());
    }

    /**
     * The question list is on screen: its answers are seen.
     */
    public static void refreshRedPoint(Context context) {
        RedPointManager manager = RedPointManager.getInstance();
        manager.load(context);
        manager.clearRedPoint();
    }
}
