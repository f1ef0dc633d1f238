/*
 * Click handler that closes the append-question screen by calling finish on the
 * AppendQuestionActivity it holds.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;

class AppendQuestionCloseListener implements View.OnClickListener {

    final AppendQuestionActivity activity;

    AppendQuestionCloseListener(AppendQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
