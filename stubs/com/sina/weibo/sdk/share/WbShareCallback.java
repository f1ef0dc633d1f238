// Stand-in for the Weibo SDK, which no registry serves: hears how a Weibo share ended.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
