package com.caldenex.oauth.activities;

import android.view.View;

/**
 * The right button of the phone binding screen skips binding and leaves the screen.
 */
class RightButtonListener implements View.OnClickListener {
    final BindingPhoneActivity activity;

    RightButtonListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
