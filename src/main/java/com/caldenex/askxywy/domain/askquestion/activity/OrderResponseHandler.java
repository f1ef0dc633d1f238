/*
 * Handles the order-creation response: it dismisses the loading dialog and, on success, hands the
 * returned order id to the pay launcher.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.XywyBaseEntity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderResponseHandler implements ResponseCallback {
    final AskQuestionActivityNew activity;
    /**
     * Passed unchanged to the pay launcher together with the order id.
     */
    final String key;

    OrderResponseHandler(AskQuestionActivityNew activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onResponse(com.caldenex.component.datarequest.neworkWrapper.BaseData result) {
        android.app.Dialog loadingDialog = activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (XywyBaseEntity.checkResponse(activity, result, true)) {
            QuesOrders1715Entity entity = (QuesOrders1715Entity) result.getData();
            AskPayLauncher.launchPay(activity, entity.getData().getOrder_id(), key);
            // The question activity is closed as soon as the payment launch has been requested.
            activity.finish();
        } else {
            // On failure, nothing is launched and the activity stays open. The server message is
            // toasted only if it is non-empty.
            String message = result.getMsg();
            if (message != null && message.length() > 0) {
                IconToastUtils.showShortToast(activity, message);
            }
        }
    }
}
