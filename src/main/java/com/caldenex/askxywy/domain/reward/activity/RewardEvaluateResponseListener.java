/*
 * Handles the server reply to a rating sent from RewardEvaluateActivity. An accepted reply shows
 * the success view; if the message says the rating was already given it only shows a toast,
 * otherwise it hands the chosen score back to the caller and closes the screen. A rejected reply
 * shows the error view and, unless intermediate, the server message.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 评价返回监听器
 */
class RewardEvaluateResponseListener implements ResponseCallback {
    final RewardEvaluateActivity activity;

    RewardEvaluateResponseListener(RewardEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // A null reply is ignored and the screen is left unchanged.
        if (baseData != null) {
            if (RequestBuilder.checkResponse(activity, baseData, false)) {
                activity.showSuccessView();
                // In this branch the activity stays open and no result is set.
                if ("您已评价过".equals(baseData.getMsg())) {
                    activity.showToast("您已评价过");
                } else {
                    activity.showToast("评价成功");
                    Intent intent = new Intent();
                    intent.putExtra("score", activity.rating);
                    // The result is RESULT_CANCELED, so the caller has to read the "score" extra
                    // rather than test for RESULT_OK.
                    activity.setResult(Activity.RESULT_CANCELED, intent);
                    activity.finish();
                }
            } else {
                activity.showErrorView();
                // Replies flagged intermediate still get the error view but no toast.
                if (!baseData.isIntermediate()) {
                    activity.showToast(baseData.getMsg());
                }
            }

        }
    }
}
