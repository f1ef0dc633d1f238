/*
 * Handles the reply to a submission from ThanksSubmitActivity. It closes the activity's loading
 * dialog if showing. On a passing response it reads the new order id from the
 * QuestionReward1754Entity payload and opens PayActivity with that id, the activity's reward
 * amount, a key and a pay type. On failure it shows the server message as a short toast when it is
 * non-empty.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Dialog;

import com.caldenex.askxywy.domain.pay.PayActivity;
import com.caldenex.askxywy.domain.pay.PayResult2;
import com.caldenex.askxywy.model.entity.QuestionReward1754Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ThanksSubmitResponseCallback implements ResponseCallback {
    final ThanksSubmitActivity activity;

    ThanksSubmitResponseCallback(ThanksSubmitActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(BaseData data) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (RequestBuilder.checkResponse(activity, data,true)) {
            // Assumes the payload of a passing response is a QuestionReward1754Entity. A null
            // order id ends the handler without a toast or payment.
            final String orderId = ((QuestionReward1754Entity) data.getData()).getData().getOrder_id();
            if(orderId != null) {
                AnalyticsHelper.trackEvent(activity, "p_rewardask_mind_pay");
                PayResult2.setPendingOrderId(activity.doctorName);

                // The pay title stays empty unless the activity has a doctor name. A name X
                // becomes "X大夫-送心意".
                String doctorName = "";
                if (activity.doctorName != null && activity.doctorName.length() > 0) {
                    doctorName = activity.doctorName + "大夫-送心意";
                }
                // The amount is passed as the decimal string of rewardAmount, and the pay type as
                // the ordinal of PAY_TYPE_INQUIRY_THANKS.
                PayActivity.startPay(activity,
                        orderId,
                        String.valueOf(activity.rewardAmount),
                        ThanksSubmitActivity.DEFAULT_KEY,
                        PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_THANKS.ordinal(), 2, doctorName);
            }
        } else {
            String msg = data.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(activity, msg);
            }
        }
    }
}
