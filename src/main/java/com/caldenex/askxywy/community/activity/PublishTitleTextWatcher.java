package com.caldenex.askxywy.community.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The publish button in the title bar starts off disabled; it is enabled while the topic title
 * holds text other than spaces.
 */
class PublishTitleTextWatcher implements TextWatcher {
    final PublishTopicActivity activity;

    PublishTitleTextWatcher(PublishTopicActivity activity) {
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
        activity.titleView.setRightBtnClickable(s.toString().trim().length() > 0);
    }
}
