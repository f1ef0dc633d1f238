/*
 * Loads the phone doctor list's filter data, then removes from KeyedWaitManager the key that
 * onTabsChanged awaits before it reads the tabs.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.util.KeyedWaitManager;

class OrderPhoneDocListInitTask implements Runnable {
    final OrderPhoneDocListActivity activity;

    OrderPhoneDocListInitTask(OrderPhoneDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFilterData();
        KeyedWaitManager.getInstance().removeKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
    }
}
