package com.caldenex.askxywy.domain.redpoint;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The red points of the mine tab: a new answer to one of the user's questions (kept across
 * starts) and the count of unread community messages. The main tab's message mark shows while
 * either is there.
 */
public final class RedPointManager {

    static final String PREFS_NAME = "red_point";
    static final String KEY_QUESTION = "KEY_RED_POINT_QUESTION";

    private static final RedPointManager INSTANCE = new RedPointManager();

    private boolean questionRedPoint;
    private int unreadCount;
    private SharedPreferences prefs;

    private RedPointManager() {
    }

    public static RedPointManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the kept question red point.
     */
    public synchronized void load(Context context) {
        if (context == null) {
            return;
        }
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        questionRedPoint = prefs.getBoolean(KEY_QUESTION, false);
    }

    public synchronized boolean isRedPointShown() {
        return questionRedPoint;
    }

    public synchronized void showRedPoint() {
        questionRedPoint = true;
        save();
    }

    public synchronized void clearRedPoint() {
        questionRedPoint = false;
        save();
    }

    public synchronized boolean hasRedPoint() {
        return questionRedPoint || unreadCount > 0;
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    public synchronized void setUnreadCount(int unreadCount) {
        this.unreadCount = Math.max(0, unreadCount);
    }

    /**
     * Forgets every red point; the user logged out.
     */
    public synchronized void destroy() {
        questionRedPoint = false;
        unreadCount = 0;
        save();
    }

    private void save() {
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_QUESTION, questionRedPoint).apply();
        }
    }
}
