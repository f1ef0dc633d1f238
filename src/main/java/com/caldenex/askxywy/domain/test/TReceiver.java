/*
 * Broadcast receiver that logs every action it gets and, for "send_im_msg", answers by sending an
 * "ACTOIN_RECEIVE_MSG" broadcast through the application context.
 */
package com.caldenex.askxywy.domain.test;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.util.GsonHelper;

import java.util.HashMap;
import java.util.Map;

public class TReceiver extends BroadcastReceiver {
    private void sendMessageBroadcast() {
        Intent intent = new Intent();
        intent.setAction("ACTOIN_RECEIVE_MSG");

        // The reply carries a one-entry map serialised by GsonHelper under the extra key
        // "INTENT_DATA_KEY_MSG", so listeners must read it by that key.
        Map data = new HashMap<>();
        data.put("JASON_DATA_KEY_MSG", "Hello");

        intent.putExtra("INTENT_DATA_KEY_MSG", GsonHelper.getInstance().toJsonMap(data));
        XywyApp.getAppContext().sendBroadcast(intent);
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("debug_log", "TReceiver receive ..." + action);
        // Any other action is only logged.
        if (action.equals("send_im_msg")) {
            sendMessageBroadcast();
        }
    }
}
