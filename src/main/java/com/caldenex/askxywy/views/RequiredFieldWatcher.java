/*
 * Re-checks the phone, name and identity-card fields of UserInfoView after each edit. It tells the
 * view's listener true while any stays empty, and false once all three hold text.
 */
package com.caldenex.askxywy.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RequiredFieldWatcher implements TextWatcher {

    final UserInfoView view;

    RequiredFieldWatcher(UserInfoView view) {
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
        // Without a listener, edits trigger no check at all.
        if (view.listener != null) {
            // Fields are trimmed first, so spaces alone still count as empty.
            if (TextUtils.isEmpty(view.phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(view.nameEdit.getText().toString().trim()) || TextUtils.isEmpty(view.identityCardEdit.getText().toString().trim())) {
                view.listener.onUserInfoShowChanged(true);
            } else {
                view.listener.onUserInfoShowChanged(false);
            }
        }
    }
}
