/*
 * Shows the news detail activity's progress dialog when the comment request callback posts this
 * runnable to the main looper.
 */
package com.caldenex.askxywy.domain.news.news;

class CommentDialogRunnable implements Runnable {
    final CommentRequestCallback callback;

    @Override
    public void run() {
        callback.activity.showDialog();
    }

    CommentDialogRunnable(CommentRequestCallback callback) {
        this.callback = callback;
    }
}
