/*
 * Click handler that closes the follow-up question screen by calling finish on the
 * AppendAskActivity it holds.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;

class AppendAskCloseListener implements View.OnClickListener {

    final AppendAskActivity activity;

    AppendAskCloseListener(AppendAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
