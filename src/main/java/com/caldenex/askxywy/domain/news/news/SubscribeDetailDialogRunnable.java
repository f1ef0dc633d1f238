/*
 * Shows NewsSubscribeDetailActivity's progress dialog when SubscribeDetailRequestCallback posts it
 * to the main looper in onStart.
 */
package com.caldenex.askxywy.domain.news.news;

class SubscribeDetailDialogRunnable implements Runnable {
    final SubscribeDetailRequestCallback callback;

    @Override
    public void run() {
        callback.activity.showDialog();
    }

    SubscribeDetailDialogRunnable(SubscribeDetailRequestCallback callback) {
        this.callback = callback;
    }
}
