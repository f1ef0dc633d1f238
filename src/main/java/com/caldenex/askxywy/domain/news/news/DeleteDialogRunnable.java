/*
 * Shows NewsSubscribeActivity's progress dialog, reached from the delete callback through its
 * confirm listener and that listener's item-click parent.
 */
package com.caldenex.askxywy.domain.news.news;

class DeleteDialogRunnable implements Runnable {
    final DeleteRequestCallback callback;

    @Override
    public void run() {
        callback.parent.parent.activity.showDialog();
    }

    DeleteDialogRunnable(DeleteRequestCallback callback) {
        this.callback = callback;
    }
}
