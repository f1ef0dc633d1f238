/*
 * Handles the order-creation reply for TimestampResponseListener's ask activity. It first switches
 * to the success view; on a passing reply it reads order_id from the "data" object of the JSON
 * string and starts payment through AskPayLauncher with the owner's request tag. A failing reply
 * toasts its message when one is present.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import org.json.JSONObject;

import lib.core.base.data.json.JsonUtil;

class OrderResponseListener implements ResponseCallback {
    final TimestampResponseListener owner;

    OrderResponseListener(TimestampResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseData response) {
        JSONObject orderJson;
        this.owner.askActivity.showSuccessView();
        if (RequestBuilder.checkResponse(XywyApp.getAppContext(), response, false)) {
            // response.getData() must be a JSON string here; the order fields sit inside its
            // "data" object.
            orderJson = JsonUtil.getJSONObject(JsonUtil.parse((String) response.getData()), "data");
            JsonUtil.getString(orderJson, "qid");
            AskPayLauncher.launchPayAssigned(this.owner.askActivity, JsonUtil.getString(orderJson, "order_id"), this.owner.requestTag, 1);
        } else {
            // An empty or null message shows no toast.
            String err = response.getMsg();
            if (err != null && err.length() > 0) {
                IconToastUtils.showShortToast(this.owner.askActivity.getApplicationContext(), err);
            }
        }
    }
}
