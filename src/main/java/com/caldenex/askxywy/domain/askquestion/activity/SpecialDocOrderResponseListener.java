/*
 * Handles the reply to creating an order with a chosen special doctor. The order id, qid and
 * status are read from the reply's data object, and status "2" or "3" only toasts that an order
 * already exists. Otherwise a missing or zero reward goes straight to the question list, while any
 * other reward opens payment. In both cases the reward model is reset, and the question text with
 * the uploaded images is sent for the new qid.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.text.TextUtils;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import lib.core.base.data.json.JsonUtil;

import org.json.JSONObject;

/**
 * Callback for creating order of special doctor
 *
 */
class SpecialDocOrderResponseListener implements ResponseCallback {
	
	final SpecialyDocChoiceDocActivity activity;
	
	SpecialDocOrderResponseListener(SpecialyDocChoiceDocActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseData baseData) {
		// The success view is shown before the result is checked, so the screen leaves its loading
		// state on failure too.
		activity.showSuccessView();
		boolean success = RequestBuilder.checkResponse(activity, baseData, false);

		if (success) {
			String jsonString = (String) baseData.getData();
			JSONObject json = JsonUtil.toJSONObject(jsonString);
			json = JsonUtil.getJSONObject(json, "data");
			String orderId = JsonUtil.getString(json,
					"order_id");
			String qid = JsonUtil.getString(json,"qid");
			// Read before either branch resets the reward model.
			String describe = RewardModel.getInstance().getQuestionDescribe();


			String status = JsonUtil.getString(json, "status");
			if (status != null && (status.equals("2") || status.equals("3"))) {
				IconToastUtils.showShortToast(XywyApp.getAppContext(), "已存在该医生订单，请去我的问题列表查看");
			} else {
				// An empty reward or the exact string "0" counts as free; a value such as "0.00"
				// does not match and goes to payment.
				if(TextUtils.isEmpty(RewardModel.getInstance().getRewardMoney())||RewardModel.getInstance().getRewardMoney().equals("0")){
				MyQuestionListActivity.launch(activity);
				RewardModel.getInstance().resetNull();
				activity.finishActivity(SpecialDocVisitActivity.class);
				activity.finish();
				}else{
					AskPayLauncher.launchPayWithDetail(activity, orderId, RewardModel.getInstance().getRewardMoney(), 1, activity.adapter.getSelectedItem().getName(), activity.adapter.getSelectedItem().getPhoto(), "");
					activity.finish();
					RewardModel.getInstance().resetNull();
				}
				AskQuestionManager.sendQuestion(qid, describe, 1, activity.uploadedUrls, null);
			}
		} else { // fail

			String msg = baseData.getMsg();
			if (msg != null && msg.length() > 0) {
				IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
			}
		}
	}
}
