/*
 * Reports a comment-posting request's progress to NewsDetailActivity: onStart posts a runnable
 * that shows the dialog, success clears the comment box, shows a fixed toast and calls loadDetail,
 * and failure hides the dialog and shows any message.
 */
package com.caldenex.askxywy.domain.news.news;

import android.os.Handler;

import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

class CommentRequestCallback implements DataCallback {
    final NewsDetailActivity activity;

    @Override
    public void onStart() {
        // The dialog is shown through a post to the main looper rather than directly, so the UI
        // call runs on the main thread whatever thread invokes onStart.
        new Handler(activity.getMainLooper()).post(
                new CommentDialogRunnable(this));
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        activity.commentEdit.setText("");
        IconToastUtils.showShortToast(activity.getApplicationContext(),
                "评论成功");
        activity.loadDetail();
        return 1;
    }

    /**
     * The error code is ignored. A null or empty message hides the dialog without a toast.
     */
    @Override
    public void onError(int code, String msg) {
        activity.hideDialog();
        if (msg != null && msg.length() > 0) {
            IconToastUtils
                    .showShortToast(activity.getApplicationContext(), msg);
        }
    }

    CommentRequestCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }
}
