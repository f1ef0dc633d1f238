package com.caldenex.askxywy.activities;

import android.os.Handler;
import android.os.Looper;

class OrderPhoneDocLoadTask implements Runnable {
    final OrderPhoneDocListActivityV1 activity;

    OrderPhoneDocLoadTask(OrderPhoneDocListActivityV1 orderPhoneDocListActivityV1) {
        activity = orderPhoneDocListActivityV1;
    }

    /**
     * notifyTabViews runs on whichever thread runs this task, while resetTabColors is always
     * posted to the main thread.
     */
    @Override
    public void run() {
        activity.mMainView.notifyTabViews();
        new Handler(Looper.getMainLooper()).post(new OrderPhoneDocDelayedTask(this));

    }
}
