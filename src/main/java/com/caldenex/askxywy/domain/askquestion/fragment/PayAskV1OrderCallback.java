/*
 * Handles the response to an order request from PayAskFragmentV1. After the fragment's loading
 * dialog is dismissed, a successful response with order status "2" gives a toast saying an order
 * for that doctor already exists. Any other status opens the detailed payment flow with the order
 * id and the doctor id, price and info captured at construction. A failed response shows the
 * server message if it is non-empty.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PayAskV1OrderCallback
        implements ResponseCallback {

    PayAskV1OrderCallback(PayAskFragmentV1 fragment, String doctorId, String orderPrice, String orderInfo) {
        this.fragment = fragment;
        this.doctorId = doctorId;
        this.orderPrice = orderPrice;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(BaseData data) {
        if (fragment.loadingDialog != null){
            fragment.loadingDialog.dismiss();
        }
        // Response checking and the existing-order toast use the application context. The failure
        // toast below uses the fragment's context.
        if (RequestBuilder.checkResponse(XywyApp.getAppContext(), data, true)) {
            QuesOrders1715Entity quesOrders1715Entity =
                    (QuesOrders1715Entity) data.getData();
            if ("2".equals(quesOrders1715Entity.getData().getStatus())) { // 说明已经存在订单了
                IconToastUtils.showShortToast(XywyApp.getAppContext(), "已存在该医生订单，请去我的问题列表查看");
            } else {
                // The call passes a fixed 1 after the doctor id and an empty string as its last
                // argument.
                AskPayLauncher
                        .launchPayWithDetail(fragment.getContext(), quesOrders1715Entity.getData()
                                .getOrder_id(), doctorId, 1, orderPrice,orderInfo,"");
            }
        } else {
            String msg = data.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils
                        .showShortToast(fragment.getContext(), msg);
            }
        }
    }


    final PayAskFragmentV1 fragment;

    final String doctorId;

    final String orderPrice;

    final String orderInfo;
}
