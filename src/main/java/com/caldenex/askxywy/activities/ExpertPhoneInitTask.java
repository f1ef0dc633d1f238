/*
 * Runnable that calls loadFilterData on the given order-phone doctor list activity and only then
 * removes the expert-phone list init key from the shared KeyedWaitManager singleton.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.util.KeyedWaitManager;

class ExpertPhoneInitTask implements Runnable{

    final OrderPhoneDocListActivityV1 activity;

    ExpertPhoneInitTask(OrderPhoneDocListActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFilterData();
        KeyedWaitManager.getInstance().removeKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");

    }

}
