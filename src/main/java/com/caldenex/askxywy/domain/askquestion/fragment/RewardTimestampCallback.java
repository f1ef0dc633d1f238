/*
 * First step of the reward submit chain, handling the timestamp response. On success it reads
 * "timestamp" from the "data" object of the JSON response. If the timestamp is present, it sends
 * the confirm-order request with a RewardSubmitCallback that holds this callback, which gives that
 * step access to the fragment. On failure it switches the activity to its error view and toasts
 * any non-empty server message.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import lib.core.base.data.json.JsonUtil;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import org.json.JSONObject;

class RewardTimestampCallback implements ResponseCallback {

    RewardTimestampCallback(RewardCommitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseData result) {
        // 获取到时间戳触发提交订单回调
        if (RequestBuilder
                .checkResponse(fragment.getActivity(), result, false)) {
            // 拿到时间戳
            JSONObject json = JsonUtil.toJsonObject((String) result
                    .getData());
            json = JsonUtil.getJsonObject(json, "data");
            String timestamp = JsonUtil.getString(json, "timestamp");
            // A null timestamp ends the chain here: no request is sent and no error view is shown.
            if (timestamp != null) {
                XywyApiRequests.confirmOrderCallback(timestamp,
                        new RewardSubmitCallback(this), null);
            }

        } else {
            fragment.activity.showErrorView();

            String msg = result.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils
                        .showShortToast(fragment.getContext(), msg);
            }
        }
    }


    final RewardCommitFragment fragment;
}
