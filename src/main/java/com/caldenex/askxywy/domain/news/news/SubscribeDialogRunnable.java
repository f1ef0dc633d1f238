/*
 * Shows NewsSubscribeActivity's progress dialog when SubscribeRequestCallback posts it to the main
 * looper at request start.
 */
package com.caldenex.askxywy.domain.news.news;

class SubscribeDialogRunnable implements Runnable {
    final SubscribeRequestCallback callback;

    @Override
    public void run() {
        callback.activity.showDialog();
    }

    SubscribeDialogRunnable(SubscribeRequestCallback callback) {
        this.callback = callback;
    }
}
