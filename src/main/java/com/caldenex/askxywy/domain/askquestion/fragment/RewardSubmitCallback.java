/*
 * Second step of the reward submit chain. It runs when the confirm-order request started by
 * RewardTimestampCallback returns. It first switches the activity to its success view. On a good
 * response it reads the order data from the JSON string and stores the question id and order id in
 * the RewardModel singleton. If the fragment reports it is submitting, it goes straight to
 * MyQuestionListActivity; otherwise it opens the assigned payment for the stored reward money.
 * Both success paths finish the activity and SpecialyDocChoiceDocActivity.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import lib.core.base.data.json.JsonUtil;

import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialyDocChoiceDocActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import org.json.JSONObject;

class RewardSubmitCallback implements ResponseCallback {

    RewardSubmitCallback(RewardTimestampCallback callback) {
        timestampCallback = callback;
    }

    @Override
    public void onResponse(BaseData result) {
        // This is called before the response is checked, so the success view appears even when the
        // request failed and only a toast follows.
        timestampCallback.fragment.activity.showSuccessView();
        if (RequestBuilder
                .checkResponse(timestampCallback.fragment.getActivity(), result,
                        false)) {
            // 提交订单成功
            // 先保存问题id和订单号
            JSONObject json = JsonUtil.toJsonObject((String) result.getData());
            // The order fields sit under a nested "data" object in the response text.
            json = JsonUtil.getJsonObject(json, "data");
            String questionOrders = JsonUtil.getString(json, "");
            String orderId = JsonUtil.getString(json, "order_id");
            RewardModel.getInstance().setQuestionId(questionOrders);
            RewardModel.getInstance().setOrderId(orderId);

            // In this branch RewardModel is cleared with setNull and payment is skipped. The
            // return keeps the payment code below from running.
            if (timestampCallback.fragment.isSubmitting()) {
                timestampCallback.fragment.activity.finish();
                timestampCallback.fragment.activity
                        .finishActivity(SpecialyDocChoiceDocActivity.class);

                MyQuestionListActivity.launch(timestampCallback.fragment.activity);
                RewardModel.getInstance().setNull();
                return;
            }

            // The reward money is read from RewardModel before resetNull runs, so the amount
            // reaches the payment screen.
            AskPayLauncher
                    .launchPayAssigned(timestampCallback.fragment.activity, orderId,
                            RewardModel.getInstance().getRewardMoney(), 1);

            RewardModel.getInstance().resetNull();
            timestampCallback.fragment.activity.finish();
            timestampCallback.fragment.activity
                    .finishActivity(SpecialyDocChoiceDocActivity.class);
        } else {
            String msg = result.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils
                        .showShortToast(timestampCallback
                                        .fragment.getContext(),
                                msg);
            }
        }
    }


    /**
     * Gives this step access to the fragment and its activity through the earlier callback.
     */
    final RewardTimestampCallback timestampCallback;
}
