/*
 * Runnable that tells the activity's main view that the selection has changed.
 */
package com.caldenex.askxywy.activities;

class PhoneDocListRefreshRunnable implements Runnable {
    final PhoneDocListActivity activity;

    PhoneDocListRefreshRunnable(PhoneDocListActivity phoneDocListActivity) {
        this.activity = phoneDocListActivity;
    }

    @Override
    public void run() {
        this.activity.mMainView.notifySelectionChanged();
    }
}
