/*
 * Main-thread task, posted by the consulting data callback, that builds the banner dots on that
 * callback's activity.
 */
package com.caldenex.askxywy.activities;

class ConsultingOnlineLoadRunnable implements Runnable {
    final ConsultingOnlineDataCallback owner;

    ConsultingOnlineLoadRunnable(ConsultingOnlineDataCallback consultingOnlineDataCallback) {
        this.owner = consultingOnlineDataCallback;
    }

    @Override
    public void run() {
        this.owner.activity.createDots();
    }
}
