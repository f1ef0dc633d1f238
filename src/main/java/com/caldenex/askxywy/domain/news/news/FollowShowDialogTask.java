/*
 * Runnable posted by FollowCallback.onStart to open the detail page's progress dialog on the main
 * thread.
 */
package com.caldenex.askxywy.domain.news.news;

/**
 * 显示关注的进度框
 */
class FollowShowDialogTask implements Runnable {
    final FollowCallback callback;

    FollowShowDialogTask(FollowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run(){
        callback.activity.showDialog();
    }
}
