package com.caldenex.askxywy.domain.askquestion.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows the length of the thank-you message in the word count view under it.
 */
class RemarkTextWatcher implements TextWatcher {
    final TextView countView;

    RemarkTextWatcher(ThanksSubmitActivity activity) {
        this.countView = activity.wordCountText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the raw length, whitespace included.
        countView.setText(s.length() + "");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
