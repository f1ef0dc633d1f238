/*
 * Loads the phone doctor list's filter data, then removes the init wait key from KeyedWaitManager;
 * the key goes only after loadFilterData returns.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.util.KeyedWaitManager;

class PhoneDocListInitRunnable implements Runnable{

    private final PhoneDocListActivity activity;

    PhoneDocListInitRunnable(PhoneDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFilterData();
        KeyedWaitManager.getInstance().removeKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
    }
}
