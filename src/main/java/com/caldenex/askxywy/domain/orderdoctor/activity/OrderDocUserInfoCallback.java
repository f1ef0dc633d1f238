/*
 * Listener for UserInfoView in OrderDocActivity. Changes to the show state are ignored, and the
 * add-patient action opens the patient picker.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.caldenex.askxywy.activities.SelectUserActivity;
import com.caldenex.askxywy.views.UserInfoView;

class OrderDocUserInfoCallback implements UserInfoView.UserInfoViewListener {

    final OrderDocActivity activity;

    OrderDocUserInfoCallback(OrderDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoShowChanged(boolean isShowUserInfo) {

    }

    @Override
    public void onAddPatientClick() {
        // 10001 is passed as the request code for the picker's result.
        SelectUserActivity.startForResult(this.activity, 10001);
    }
}
