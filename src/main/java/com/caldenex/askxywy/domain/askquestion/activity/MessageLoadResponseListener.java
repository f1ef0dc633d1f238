/*
 * Receives the message list for a question whose detail has just loaded, and reaches the ask
 * activity through the owning detail listener. It first dismisses the activity's loading dialog.
 * On success it fills the message adapter and refreshes the round hint; on failure it toasts the
 * server message.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Dialog;

import com.caldenex.askxywy.model.entity.GetMsg1722Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class MessageLoadResponseListener implements ResponseCallback {
	
	final QuestionDetailResponseListener owner;
	
	MessageLoadResponseListener(QuestionDetailResponseListener owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(BaseData baseData) {
		Dialog dlg = owner.activity.loadingDialog;
		if (dlg != null) {
			dlg.dismiss();
		}
		boolean success = RequestBuilder.checkResponse(
				owner.activity, baseData, true);
		if (success) {
			GetMsg1722Entity messageData = (GetMsg1722Entity) baseData.getData();
			// Data goes into the inner adapter first and the wrapping adapter is notified
			// afterwards, so the list redraws with the new messages.
			owner.activity.adapter.setData(owner.activity.convertMessages(messageData));
			owner.activity.updateRoundHint();
			owner.activity.wrapperAdapter.notifyDataSetChanged();
		} else { // fail
			String msg = baseData.getMsg();
			if (msg != null && msg.length() > 0)
				IconToastUtils.showShortToast(owner.activity, msg);
			ToastUtils.showShortText(owner.activity, "");
		}
	}

}
