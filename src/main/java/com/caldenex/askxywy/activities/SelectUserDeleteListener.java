/*
 * Dialog listener that asks SelectUserActivity to delete the given user model on the positive
 * button. The negative button does nothing.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.SelectUserModel;
import com.caldenex.askxywy.util.DialogFactory;

class SelectUserDeleteListener implements DialogFactory.ConfirmListener {
    final SelectUserActivity activity;
    final SelectUserModel model;

    SelectUserDeleteListener(SelectUserActivity activity, SelectUserModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onPositive() {
        activity.deleteUser(model);
    }

    @Override
    public void onNegative() {

    }
}
