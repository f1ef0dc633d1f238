/*
 * Keeps ReplyDialog's character counter and send button in step with the edit box content.
 */
package com.caldenex.askxywy.community.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldenex.askxywy.R;

class ReplyTextWatcher implements TextWatcher {

    final ReplyDialog dialog;

    ReplyTextWatcher(ReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.countText.setText(s.length() + "");
        if (s.length() > 0) {
            dialog.sendButton.setEnabled(true);
            dialog.sendButton.setTextColor(dialog.context.getResources().getColor(R.color.comment_send_button));
        } else {
            dialog.sendButton.setEnabled(false);
            dialog.sendButton.setTextColor(dialog.context.getResources().getColor(R.color.community_general_color_g));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
