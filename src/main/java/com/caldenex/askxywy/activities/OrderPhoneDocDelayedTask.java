package com.caldenex.askxywy.activities;

class OrderPhoneDocDelayedTask implements Runnable {
    final OrderPhoneDocLoadTask task;

    OrderPhoneDocDelayedTask(OrderPhoneDocLoadTask task) {
        this.task = task;
    }

    /**
     * Posted to the main looper by OrderPhoneDocLoadTask to end the refresh indicator after
     * refreshData.
     */
    @Override
    public void run() {
        task.activity.mMainView.stopRefresh();
    }
}
