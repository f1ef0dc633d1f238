/*
 * Runnable posted by FavoriteCallback.onStart to open the detail page's progress dialog on the
 * main thread.
 */
package com.caldenex.askxywy.domain.news.news;

/**
 * 显示收藏的进度框
 */
class FavoriteShowDialogTask implements Runnable {
    final FavoriteCallback callback;

    FavoriteShowDialogTask(FavoriteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run(){
        callback.activity.showDialog();
    }
}
