/*
 * Shows the progress dialog of the activity held by a NewsSubscribeCallback, for posting to a
 * Handler.
 */
package com.caldenex.askxywy.domain.news.news;

class DetailDialogRunnable implements Runnable {
    final NewsSubscribeCallback callback;

    @Override
    public void run() {
        callback.activity.showDialog();
    }

    DetailDialogRunnable(NewsSubscribeCallback callback) {
        this.callback = callback;
    }
}
