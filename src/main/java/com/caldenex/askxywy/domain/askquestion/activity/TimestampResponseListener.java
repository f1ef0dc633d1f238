/*
 * Second step of order confirmation for the ask screen: it reads data.timestamp from the reply's
 * JSON and passes it to confirmOrderCallback. An OrderResponseListener built from this listener
 * handles that result. A missing timestamp ends the flow silently. A failed check shows the ask
 * activity's error view and toasts any server message.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import lib.core.base.data.json.JsonUtil;

import org.json.JSONObject;

class TimestampResponseListener implements ResponseCallback {
	
	final AskQuestionActivityV1 askActivity;
	/**
	 * Kept alongside the activity; this class does not read it itself.
	 */
	final String requestTag;
	
	TimestampResponseListener(AskQuestionActivityV1 activity, String tag) {
		this.askActivity = activity;
		this.requestTag = tag;
	}

	@Override
	public void onResponse(BaseData baseData) {
		boolean success = RequestBuilder.checkResponse(XywyApp.getAppContext(), baseData, false);
		if (success) {
			String jsonStr = (String) baseData.getData();
			JSONObject json = JsonUtil.toJSONObject(jsonStr);
			JSONObject data = JsonUtil.getJSONObject(json, "data");
			String timestamp = JsonUtil.getString(data, "timestamp");
			if (timestamp != null) {
				XywyApiRequests.confirmOrderCallback(timestamp, 
						new OrderResponseListener(this) , null);
			}
			
		} else {
			askActivity.showErrorView();
			String msg = baseData.getMsg();
			if (msg != null && msg.length() > 0) {
				IconToastUtils.showShortToast(askActivity.getApplicationContext(), msg);
			}
		}
	}
	

}
