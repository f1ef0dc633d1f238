package com.caldenex.askxywy.domain.test;

import android.view.View;

class ClickListener implements View.OnClickListener {

    final TActivity activity;

    ClickListener(TActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logDebug();
    }
}
