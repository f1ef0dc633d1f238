// Plain stand-in for the Getui push SDK, which can't be had here: no push server, no messages.
package com.igexin.sdk;

import android.content.Context;

/**
 * Plain stand-in for the Getui push SDK, which can't be had here. There is no push server: it
 * binds no alias and sends no feedback (both answer false), and it only keeps whether the user
 * turned push on or off, so the settings screen shows what was chosen.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean pushTurnedOn = true;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return false;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    public void turnOnPush(Context context) {
        pushTurnedOn = true;
    }

    public void turnOffPush(Context context) {
        pushTurnedOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushTurnedOn;
    }
}
