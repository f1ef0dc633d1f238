// Plain stand-in for the LinkedME deep-link SDK, which can't be had here: it resolves no link.
package com.microquation.linkedme.android;

import android.content.Context;

/**
 * Plain stand-in for the LinkedME deep-link SDK, which can't be had here: it keeps the app's
 * settings (immediate mode, privacy consent, the activity that handles a link) and, with no
 * LinkedME server, resolves no link.
 */
public class LinkedME {
    private static LinkedME instance;

    private boolean immediate;
    private boolean privacyStatus;
    private String handleActivity;

    private LinkedME() {
    }

    public static synchronized LinkedME getInstance(Context context) {
        if (instance == null) {
            instance = new LinkedME();
        }
        return instance;
    }

    public static synchronized LinkedME getInstance() {
        return getInstance(null);
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    public void setPrivacyStatus(boolean privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public void setHandleActivity(String handleActivity) {
        this.handleActivity = handleActivity;
    }
}
