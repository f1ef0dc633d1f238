package com.caldenex.oauth.activities;

import android.text.TextUtils;
import android.widget.EditText;

import app.api.UserApi;
import app.common.DialogHelper;

import com.caldenex.askxywy.R;
import com.caldenex.oauth.service.constant.DatabaseRequestType;

/**
 * The password dialog before changing the bound phone: the typed password is checked with the
 * server, and the binding screen (its ResponseCallback) opens the new-phone form when it matches.
 */
class PasswordDialogCallback implements DialogHelper.ChoiceCallback {
    final BindingPhoneActivity activity;

    PasswordDialogCallback(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        EditText input = (EditText) activity.passwordDialog.findViewById(R.id.et_input);
        String password = input.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            activity.showToast(R.string.input_pwd);
            return;
        }
        activity.passwordDialog.dismiss();
        activity.showLoading();
        UserApi.checkPassword(password, activity, DatabaseRequestType.Bind);
    }

    @Override
    public void onNegative() {
    }
}
