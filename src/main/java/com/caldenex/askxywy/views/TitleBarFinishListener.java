package com.caldenex.askxywy.views;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back button: closes the screen.
 */
class TitleBarFinishListener implements View.OnClickListener {
    final Activity activity;

    TitleBarFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
