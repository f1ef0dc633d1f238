/*
 * Click listener that calls logDebug on the TActivity it was made for, once per click.
 */
package com.caldenex.askxywy.domain.test;

import android.view.View;

class LogDebugClickListener implements View.OnClickListener {

    final TActivity activity;

    LogDebugClickListener(TActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logDebug();
    }
}
