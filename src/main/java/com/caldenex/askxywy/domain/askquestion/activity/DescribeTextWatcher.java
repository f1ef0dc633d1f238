package com.caldenex.askxywy.domain.askquestion.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows the length of the question description in the screen's count view.
 */
class DescribeTextWatcher implements TextWatcher {
    final TextView countView;

    DescribeTextWatcher(UpdateQuestionActivityV1 activity) {
        this.countView = activity.count;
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
