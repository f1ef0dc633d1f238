/*
 * Drives the follow button on the subscribe detail screen during a follow or unfollow request.
 * onStart posts a dialog runnable to the main thread. onData hides the dialog, shows a toast,
 * restyles the button for the opposite state and then flips activity.following. onError hides the
 * dialog and shows the server message if there is one.
 */
package com.caldenex.askxywy.domain.news.news;

import com.caldenex.askxywy.R;
import android.graphics.Color;
import android.os.Handler;

import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

class NewsSubscribeCallback implements DataCallback {
    final NewsSubscribeDetailActivity activity;

    NewsSubscribeCallback(NewsSubscribeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Posting through a Handler on the main looper runs the runnable on the UI thread,
        // whatever thread onStart is called from.
        new Handler(activity.getMainLooper()).post(new DetailDialogRunnable(this));
    }

    @Override
    public int onData(HashMap<String, Object> datas) {
        activity.hideDialog();
        // At this point following still holds the state from before the request; it is flipped
        // only after the button is restyled. Example: with following true, the cancel toast shows
        // and the text goes back to 关注.
        if (activity.following) {
            IconToastUtils.showShortToast(
                    activity.getApplicationContext(), "取消成功");
            activity.followButton.setText("关注");
            activity.followButton.setTextColor(Color.parseColor("#ffffff"));
            activity.followButton.setBackgroundResource(R.drawable.bg_news_follow);
        } else {
            IconToastUtils.showShortToast(
                    activity.getApplicationContext(), "关注成功");
            activity.followButton.setText("已关注");
            activity.followButton.setTextColor(Color.parseColor("#999999"));
            activity.followButton.setBackgroundResource(R.drawable.bg_news_followed);
        }
        activity.following = !activity.following;

        return 1;
    }

    @Override
    public void onError(int statusCode, String errMsg) {
        activity.hideDialog();
        // A null or empty message shows no toast, but the dialog is still hidden.
        if (errMsg != null && errMsg.length() > 0) {
            IconToastUtils.showShortToast(
                    activity.getApplicationContext(), errMsg);
        }
    }
}
