/*
 * Background task for OrderPhoneDocListActivityV2. It loads the filter condition data and then
 * removes a named key from KeyedWaitManager.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.caldenex.askxywy.util.KeyedWaitManager;

class InitDocListRunnable implements Runnable {

    final OrderPhoneDocListActivityV2 activity;

    InitDocListRunnable(OrderPhoneDocListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadConditionData();
        // The check is on the activity's loadThread, not on the current thread. If that thread was
        // interrupted, the key stays registered.
        if (!this.activity.loadThread.isInterrupted()) {
            KeyedWaitManager.getInstance().removeKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
        }
    }
}
