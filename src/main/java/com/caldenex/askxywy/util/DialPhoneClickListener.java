/*
 * Click listener that closes its dialog and then opens the system dialer with the stored number
 * filled in as a tel: URI. ACTION_DIAL only shows the dialer and places no call itself.
 */
package com.caldenex.askxywy.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打电话点击监听器，关闭 Dialog 并跳转到系统拨号界面（ACTION_DIAL）。
 */
final class DialPhoneClickListener implements View.OnClickListener {

    final Dialog dialog;
    final String phoneNumber;
    final Activity activity;

    DialPhoneClickListener(Dialog dialog, String phoneNumber, Activity activity) {
        this.dialog = dialog;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }
}
