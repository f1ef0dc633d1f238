/*
 * Click handler that passes each tap on its view to AppendAskActivity.submitQuestion and adds no
 * logic of its own.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;

class AppendAskSubmitListener implements View.OnClickListener {

    final AppendAskActivity activity;

    AppendAskSubmitListener(AppendAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitQuestion();
    }
}
