/*
 * Handles the order-lookup response for the phone doctor card screen. It first dismisses the
 * loading dialog. For a successful response, an order in status 2 or 3 only triggers a toast; any
 * other status opens payment for the returned order and closes the card screen. A failed response
 * shows the server's message when it has one.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PhoneDoctorOrderListener
        implements ResponseCallback {
    final PhoneDoctorCardActivity activity;
    final String doctorId;

    PhoneDoctorOrderListener(PhoneDoctorCardActivity activity, String doctorId) {
        this.activity = activity;
        this.doctorId = doctorId;
    }

    @Override
    public void onResponse(BaseData rs) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        if (RequestBuilder.checkResponse(activity, rs, true)) {
            QuesOrders1715Entity orders = (QuesOrders1715Entity) rs.getData();
            if (orders.getData() != null) {
                //订单状态为2或3时提示已存在订单，否则继续下单
                if (Integer.parseInt(orders.getData().getStatus()) == 2 || Integer.parseInt(orders.getData().getStatus()) == 3) {
                  IconToastUtils.showShortToast(activity, "已存在该医生订单，请去我的问题列表查看");
                } else {
                    // Payment uses the returned order id and the doctor id given at construction.
                    AskPayLauncher.launchPay(activity, orders.getData().getOrder_id(), doctorId);
                    activity.finish();
                }
            }
        } else {
            String msg = rs.getMsg();
            if (null != msg && msg.length() > 0)
              IconToastUtils.showShortToast(activity, msg);
        }
    }
}
