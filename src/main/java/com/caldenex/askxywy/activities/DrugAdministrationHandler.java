/*
 * Shows the activity's success view when a message with what 0 arrives; other message codes do
 * nothing beyond the base Handler handling.
 */
package com.caldenex.askxywy.activities;

import android.os.Handler;
import android.os.Message;

class DrugAdministrationHandler extends Handler {
    final DrugAdministrationActivity activity;

    DrugAdministrationHandler(DrugAdministrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            activity.showSuccessView();
        }
    }
}
