/*
 * Runnable posted by DeleteCallback.onStart to open the collected-list activity's progress dialog
 * on the main thread.
 */
package com.caldenex.askxywy.domain.news.news;

/**
 * 显示删除的进度框
 */
class DeleteShowDialogTask implements Runnable {
    final DeleteCallback callback;

    DeleteShowDialogTask(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.itemListener.activity.showDialog();
    }
}
