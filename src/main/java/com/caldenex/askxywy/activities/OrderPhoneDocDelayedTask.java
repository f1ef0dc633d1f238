package com.caldenex.askxywy.activities;

class OrderPhoneDocDelayedTask implements Runnable {
    final OrderPhoneDocLoadTask task;

    OrderPhoneDocDelayedTask(OrderPhoneDocLoadTask task) {
        this.task = task;
    }

    /**
     * Posted to the main looper by OrderPhoneDocLoadTask to give the tabs their unselected look
     * after notifyTabViews.
     */
    @Override
    public void run() {
        task.activity.mMainView.resetTabColors();
    }
}
