/*
 * Runnable posted to the main looper by CollectListCallback.onStart; it opens the collected-list
 * activity's progress dialog.
 */
package com.caldenex.askxywy.domain.news.news;

/**
 * 收藏列表显示进度框
 */
class CollectShowDialogTask implements Runnable {
    final CollectListCallback callback;

    CollectShowDialogTask(CollectListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run(){
        callback.activity.showDialog();
    }
}
