/*
 * Handler that sets the activity's progressStarted back to false on a message whose what is 0;
 * other messages do nothing.
 */
package com.caldenex.askxywy.domain.web;

import android.os.Handler;
import android.os.Message;

class WebActivityFlagResetHandler extends Handler {
    final WebActivity activity;

    WebActivityFlagResetHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.progressStarted = false;
        }
    }
}
