// Stand-in for the Weibo SDK, which no registry serves. There is no Weibo app or server here: a
// message handed to it is posted nowhere, and a result intent handed back to it always reports
// that the share failed.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent != null && callback != null) {
            callback.onWbShareFail();
        }
    }
}
