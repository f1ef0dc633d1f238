/*
 * Adapts MessageCallback to an activity, forwarding each handler message to its onHandleMessage.
 */
package com.caldenex.uilibrary.activity;

import android.os.Message;

class ActivityMessageDelegate implements MessageCallback {
    final XywySuperBaseActivity activity;

    ActivityMessageDelegate(XywySuperBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.onHandleMessage(msg);
    }
}
