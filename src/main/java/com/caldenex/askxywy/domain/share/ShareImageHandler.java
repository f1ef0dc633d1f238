/*
 * Receives download results from ImageDownloadTask on the handler's thread, stores the Bitmap as
 * the dialog's thumbnail and starts the matching share.
 */
package com.caldenex.askxywy.domain.share;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ShareImageHandler extends Handler {

    final ShareDialog owner;

    ShareImageHandler ( ShareDialog share ) {
        this.owner = share;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 100 and 200 pick the WeChat session and timeline scenes, 300 shares to Weibo, and
        // other codes are ignored.
        switch (msg.what) {
            case 100:
                owner.thumbnail = (Bitmap) msg.obj;
                owner.shareToWeChat(100);
                break;
            case 200:
                owner.thumbnail = (Bitmap) msg.obj;
                owner.shareToWeChat(200);
                break;
            case 300:
                owner.thumbnail = (Bitmap) msg.obj;
                owner.shareToWeibo();
                break;
        }
    }
}
