/*
 * Reports to the UserInfoView listener whether any of its phone, name or identity-card fields is
 * blank, re-checking all three on every text change of whichever field it is attached to.
 */
package com.caldenex.askxywy.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class FormFieldWatcher implements TextWatcher {

    final UserInfoView view;

    FormFieldWatcher(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (view.listener != null) {
            // Trimming means whitespace-only input counts as blank, so a name of "  " still
            // reports true.
            if (TextUtils.isEmpty(view.phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(view.nameEdit.getText().toString().trim()) || TextUtils.isEmpty(view.identityCardEdit.getText().toString().trim())) {
                view.listener.onUserInfoShowChanged(true);
            } else {
                view.listener.onUserInfoShowChanged(false);
            }
        }
    }
}
