/*
 * Receives messages that UiHandler passes on after its own handling.
 */
package com.caldenex.uilibrary.activity;

import android.os.Message;

public interface MessageCallback {
    void handleMessage(Message msg);
}
