package com.caldenex.oauth.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.oauth.widget.NoMenuEditText;

/**
 * Turns a form's submit button on while every input of the form holds text (the password input
 * only when the form has one) and off otherwise, starting from what the inputs hold when it is
 * made.
 */
class InputWatcher implements TextWatcher {
    final NoMenuEditText phoneNum;
    final NoMenuEditText checkCode;
    final NoMenuEditText pwdNum;
    final TextView btn;
    final RelativeLayout layout;

    InputWatcher(NoMenuEditText phoneNum, NoMenuEditText checkCode, NoMenuEditText pwdNum,
                 TextView btn, RelativeLayout layout) {
        this.phoneNum = phoneNum;
        this.checkCode = checkCode;
        this.pwdNum = pwdNum;
        this.btn = btn;
        this.layout = layout;
        update();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }

    private void update() {
        boolean filled = !TextUtils.isEmpty(phoneNum.getText())
                && !TextUtils.isEmpty(checkCode.getText())
                && (pwdNum == null || !TextUtils.isEmpty(pwdNum.getText()));
        layout.setClickable(filled);
        layout.setEnabled(filled);
        btn.setEnabled(filled);
    }
}
