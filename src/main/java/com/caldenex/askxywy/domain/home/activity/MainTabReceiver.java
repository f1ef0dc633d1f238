/*
 * Handles two custom broadcast actions for the main screen: ASK restarts MainActivity at tab index
 * 0, and MINE switches the running activity to tab 4.
 */
package com.caldenex.askxywy.domain.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainTabReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    MainTabReceiver(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.caldenex.askxywy.ASK".equals(action)) {
            MainActivity.startActivity(mainActivity, 0);
        } else if ("com.caldenex.askxywy.MINE".equals(action)) {
            mainActivity.setTab(4);
        }
        // Runs for every action, unknown ones too. In an ordered broadcast this stops any
        // lower-priority receiver from getting it.
        abortBroadcast();
    }
}
