/*
 * Handles the order-check response started by DoctorInfoCallback for visitType 1. It closes the
 * loading dialog, then does one of three things: warns about an existing order, opens the question
 * list, or opens the pay page for the returned order id. A failed check shows the server message
 * when one is present.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderCheckCallback implements ResponseCallback {

    final DoctorInfoCallback parent;
    /**
     * The doctor's IM price text as passed by DoctorInfoCallback; "0" skips payment and opens the
     * question list.
     */
    final String orderType;

    OrderCheckCallback(DoctorInfoCallback parent, String orderType) {
        this.parent = parent;
        this.orderType = orderType;
    }
    @Override
    public void onResponse(BaseData baseData) {
        parent.presenter.dismiss();
        if (RequestBuilder.checkResponse(parent.presenter.activity, baseData, true))
        {
            QuesOrders1715Entity quesOrders1715Entity = (QuesOrders1715Entity) baseData.getData();
            // A response without data does nothing after the dialog is dismissed.
            if (quesOrders1715Entity.getData() != null)
            {
                // parseInt throws NumberFormatException for a null or non-numeric status; 2 is the
                // existing-order case named by the toast.
                if (Integer.parseInt(quesOrders1715Entity.getData().getStatus()) == 2)
                {
                    IconToastUtils.showShortToast(parent.presenter.activity, "已存在该医生订单，请去我的问题列表查看");
                }
                else
                {
                    if (orderType != null && orderType.equals("0")) {
                        MyQuestionListActivity.launch(parent.presenter.activity);
                    } else {
                        //跳转确认支付页面
                        AskPayLauncher.launchPayToDoctor(parent.presenter.activity,quesOrders1715Entity.getData().getOrder_id(), orderType, 1);
                    }
                }
            }
        }
        else
        {
            // 失败
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(parent.presenter.activity, msg);
            }

        }
    }
}
