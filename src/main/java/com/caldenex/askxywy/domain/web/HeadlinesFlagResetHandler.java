/*
 * Handler that clears the activity's progressAnimating flag on a message whose what is 0 and
 * ignores every other message.
 */
package com.caldenex.askxywy.domain.web;

import android.os.Handler;
import android.os.Message;

class HeadlinesFlagResetHandler extends Handler {
    final HeadlinesWebActivity activity;

    HeadlinesFlagResetHandler(HeadlinesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.progressAnimating = false;
        }
    }
}
