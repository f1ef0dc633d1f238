/*
 * Handles the order-check response for a consult started from an AnswererInfoCallback. It closes
 * the presenter's loading dialog, then does one of three things: warns that an order for this
 * doctor already exists, opens the question list, or opens payment for the returned order with the
 * first answerer's name and photo. A failed check shows the server's message when there is one.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ConsultOrderCallback implements ResponseCallback {

    final AnswererInfoCallback parent;
    final String orderType;

    ConsultOrderCallback(AnswererInfoCallback parent, String orderType) {
        this.parent = parent;
        this.orderType = orderType;
    }

    @Override
    public void onResponse(BaseData baseData) {
        parent.presenter.dismiss();
        if (RequestBuilder.checkResponse(parent.presenter.activity, baseData, true)) {
            QuesOrders1715Entity quesOrders1715Entity = (QuesOrders1715Entity) baseData.getData();
            if (quesOrders1715Entity.getData() != null) {
                // The status text is parsed as an int, so a null or non-numeric status throws
                // NumberFormatException out of this method; status 2 is the existing-order case,
                // as the toast says.
                if (Integer.parseInt(quesOrders1715Entity.getData().getStatus()) == 2)
                {
                    IconToastUtils.showShortToast(parent.presenter.activity, "已存在该医生订单，请去我的问题列表查看");
                }
                else
                {
                    // An order type of "0" skips payment and goes straight to the question list;
                    // any other value, including null, goes to the pay page.
                    if (orderType != null && orderType.equals("0")) {
                        MyQuestionListActivity.launch(parent.presenter.activity);
                    } else {
                        //跳转确认支付页面

                        AskPayLauncher.launchPayWithDoctor(parent.presenter.activity,
                                quesOrders1715Entity.getData().getOrder_id(),orderType, 1,
                                parent.presenter.firstAnswerer.getName(),parent.presenter.firstAnswerer.getPhoto());
                    }
                }
            }
        } else {
            // 失败
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(parent.presenter.activity, msg);
            }
        }
    }
}
