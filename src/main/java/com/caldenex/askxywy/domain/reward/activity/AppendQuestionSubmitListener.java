/*
 * Click handler that passes each tap on its view to AppendQuestionActivity.submitQuestion and adds
 * no logic of its own.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;

class AppendQuestionSubmitListener implements View.OnClickListener {

    final AppendQuestionActivity activity;

    AppendQuestionSubmitListener(AppendQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitQuestion();
    }
}
