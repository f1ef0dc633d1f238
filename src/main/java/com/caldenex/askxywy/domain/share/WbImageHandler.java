/*
 * Handles messages posted to WBAuthActivity's handler: for what 100 it stores msg.obj as the share
 * image and calls shareToWeibo, and other codes are ignored.
 */
package com.caldenex.askxywy.domain.share;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class WbImageHandler extends Handler {

    final WBAuthActivity activity;

    WbImageHandler( WBAuthActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                activity.shareImage = (Bitmap) msg.obj;
                activity.shareToWeibo();
                break;
        }
    }
}
