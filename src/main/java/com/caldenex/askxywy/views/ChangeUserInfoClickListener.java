package com.caldenex.askxywy.views;

import android.view.View;

/**
 * The "change" button of the patient form: asks the screen to let the user pick another saved
 * patient. Does nothing while no listener is set.
 */
class ChangeUserInfoClickListener implements View.OnClickListener {
    final UserInfoView view;

    ChangeUserInfoClickListener(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            view.listener.onAddPatientClick();
        }
    }
}
