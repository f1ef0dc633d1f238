package com.caldenex.askxywy.domain.askquestion.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the paid inquiry's description field. The screen has no counter or state that follows
 * the text while it is typed: the description is read and checked (25 characters at least) only
 * when the inquiry is submitted, so nothing is done here.
 */
class DescriptionWatcher implements TextWatcher {
    final PayedInquiryDetailActivity activity;

    DescriptionWatcher(PayedInquiryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
