/*
 * Runnable bound to OrderPhoneDocListActivity that, when run, asks the activity's mMainView to
 * refresh its tab views.
 */
package com.caldenex.askxywy.activities;

class OrderPhoneDocRefreshRunnable implements Runnable {
    final OrderPhoneDocListActivity activity;

    OrderPhoneDocRefreshRunnable(OrderPhoneDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mMainView.notifyTabViews();
    }
}
