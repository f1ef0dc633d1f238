/*
 * Completes a favorite toggle on NewsDetailActivity. onStart posts the progress dialog to the main
 * thread. On success the toast is chosen from articleFollowed before the flag is flipped, and then
 * the header is redrawn. On error the dialog is hidden and any message is toasted.
 */
package com.caldenex.askxywy.domain.news.news;

import android.os.Handler;

import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

/**
 * 收藏回调
 */
class FavoriteCallback implements DataCallback {
    final NewsDetailActivity activity;

    FavoriteCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new FavoriteShowDialogTask(this));
    }

    @Override
    public int onData(HashMap<String, Object> tags) {
        // The flag still holds the state before the request: true means the article was collected
        // and has just been removed, so 取消成功 is shown.
        if (activity.articleFollowed) {
            IconToastUtils.showShortToast(activity.getApplicationContext(), "取消成功");
        } else {
            IconToastUtils.showShortToast(activity.getApplicationContext(), "收藏成功");
        }
        // Flipped only after the toast, so refreshHeader draws the new state.
        activity.articleFollowed = !activity.articleFollowed;
        activity.hideDialog();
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
