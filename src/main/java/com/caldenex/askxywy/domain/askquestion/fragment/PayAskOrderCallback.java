/*
 * Handles the response to an order request made from PayAskFragment. It first closes the
 * fragment's loading dialog. On success it opens the payment flow with the returned order id and
 * the doctor id given at construction. On failure it shows the server message as a short toast.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PayAskOrderCallback
        implements ResponseCallback {

    PayAskOrderCallback(PayAskFragment fragment, String doctorId) {
        this.fragment = fragment;
        this.doctorId = doctorId;
    }

    @Override
    public void onResponse(BaseData data) {
        // The dialog can be null, so it is checked before dismissing. It is closed on both the
        // success and the failure path.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        if (RequestBuilder.checkResponse(fragment.getActivity(), data, true)) {
            QuesOrders1715Entity quesOrders1715Entity =
                    (QuesOrders1715Entity) data.getData();
            AskPayLauncher
                    .launchPay(fragment.getContext(), quesOrders1715Entity.getData()
                            .getOrder_id(), doctorId);
        } else {
            String msg = data.getMsg();
            // A null or empty message shows no toast, so the failure passes without any visible
            // feedback.
            if (msg != null && msg.length() > 0) {
                IconToastUtils
                        .showShortToast(fragment.getActivity(), msg);
            }
        }
    }


    final PayAskFragment fragment;

    final String doctorId;
}
