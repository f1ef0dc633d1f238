/*
 * Handler that forwards each message it handles to one optional MessageCallback. When no callback
 * is set, a message gets only the base handling.
 */
package com.caldenex.uilibrary.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UiHandler extends Handler {

    private MessageCallback callback;

    public UiHandler(Looper looper) {
        super(looper);
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (null != callback) {
            callback.handleMessage(msg);
        }
    }
}
