/*
 * Click handler that reloads the doctor info and, when the user info view exists, refreshes the
 * user info as well.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;

class OrderDocUserInfoClickListener implements View.OnClickListener {

    final OrderDocActivity activity;

    OrderDocUserInfoClickListener(OrderDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loadDoctorInfo();
        // userInfoView may be null, and in that case only the doctor info is reloaded.
        if (activity.userInfoView != null) {
            activity.userInfoView.getUserInfo();
        }
    }
}
