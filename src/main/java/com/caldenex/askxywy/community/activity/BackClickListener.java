package com.caldenex.askxywy.community.activity;

import android.view.View;

/**
 * The circle page's back button: leaves the page as the back key does.
 */
class BackClickListener implements View.OnClickListener {
    final CirclePageActivity activity;

    BackClickListener(CirclePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
