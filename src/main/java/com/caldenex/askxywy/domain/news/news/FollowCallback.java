/*
 * Completes a follow toggle for the article's media source on NewsDetailActivity. onStart posts
 * the progress dialog to the main thread. On success it toasts according to mediaFollowed, flips
 * that flag and redraws the header. On error it hides the dialog and toasts any message.
 */
package com.caldenex.askxywy.domain.news.news;

import android.os.Handler;

import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

/**
 * 关注回调
 */
class FollowCallback implements DataCallback {
    final NewsDetailActivity activity;

    FollowCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new FollowShowDialogTask(this));
    }

    @Override
    public int onData(HashMap<String, Object> tags) {
        activity.hideDialog();
        // mediaFollowed still reflects the state before the request, so true here means the follow
        // was just removed.
        if (activity.mediaFollowed) {
            IconToastUtils.showShortToast(activity.getApplicationContext(), "取消成功");
        } else {
            IconToastUtils.showShortToast(activity.getApplicationContext(), "关注成功");
        }
        // Flipping after the toast keeps the message tied to the previous state, and refreshHeader
        // then reads the flipped flag.
        activity.mediaFollowed = !activity.mediaFollowed;
        activity.refreshHeader();
        return 1;
    }

    @Override
    public void onError(int status, String message) {
        activity.hideDialog();
        if (message != null && message.length() > 0) {
            IconToastUtils.showShortToast(activity.getApplicationContext(), message);
        }
    }
}
