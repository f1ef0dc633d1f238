/*
 * Click handler that passes each tap on its view to RewardEvaluateActivity.submitEvaluation and
 * adds no logic of its own.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;

class RewardEvaluateSubmitListener implements View.OnClickListener {

    final RewardEvaluateActivity activity;

    RewardEvaluateSubmitListener(RewardEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitEvaluation();
    }
}
