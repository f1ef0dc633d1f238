/*
 * Handles the reply to a thanks-payment request from ThanksMoneyInput, first dismissing the
 * loading dialog if it is showing. On success with an order id, the event is tracked and
 * PayActivity is started for the inquiry-thanks pay type with the entered money and the patient
 * name. The input screen then sets result code 2 and finishes, whether or not an order id came
 * back. On failure it stays open and toasts the server message.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Dialog;
import android.content.Intent;

import com.caldenex.askxywy.domain.pay.PayActivity;
import com.caldenex.askxywy.domain.pay.PayResult2;
import com.caldenex.askxywy.model.entity.QuestionReward1754Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ThanksPaymentResponseListener implements ResponseCallback {
	
	final ThanksMoneyInput input;
	
	ThanksPaymentResponseListener(ThanksMoneyInput input) {
		this.input = input;
	}

	@Override
	public void onResponse(BaseData baseData) {
		Dialog dlg = input.loadingDialog;
		if (dlg != null && dlg.isShowing()) {
			input.loadingDialog.dismiss();
		}
		boolean success = RequestBuilder.checkResponse(input, baseData, true);
		if (success) {
			QuestionReward1754Entity entity = (QuestionReward1754Entity) baseData
					.getData();
			String orderId = entity.getData().getOrder_id();
			if (orderId != null) {
				AnalyticsHelper.trackEvent(input, "p_rewardask_mind_pay");
				PayResult2.setPendingOrderId(input.patientName);
				String patientName = "";
                // The patient name defaults to an empty string, so PayActivity never receives null
                // for it.
                if (input.patientName != null && input.patientName.length() > 0) {
                    patientName = input.patientName + "";
                }
				PayActivity.startPay(
                        input,
                        orderId,
                        String.valueOf(input.money),
                        ThanksSubmitActivity.DEFAULT_KEY,
                        PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_THANKS.ordinal(),
                        2, patientName);
			}
			Intent intent = new Intent();
            input.setResult(2, intent);
			input.finish();
		} else {
			String msg = baseData.getMsg();
			if (msg != null && msg.length() > 0) {
				IconToastUtils.showShortToast(input, msg);
			}
		}
	}

}
