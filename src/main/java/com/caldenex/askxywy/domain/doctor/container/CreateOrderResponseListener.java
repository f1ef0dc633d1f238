/*
 * Receives the create-order result for a doctor question screen. It first notifies the container,
 * then on a checked successful response reads the order entity and picks one of three outcomes; on
 * failure it shows the server message. A status of 2 means an order for this doctor already
 * exists. Otherwise an orderType of "0" opens the question list, and any other value, including
 * null, opens payment for the returned order id.
 */
package com.caldenex.askxywy.domain.doctor.container;

import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

//创建订单回调
class CreateOrderResponseListener implements ResponseCallback {
    final DocQuestionListActivityContainer container;
    final String orderType;

    CreateOrderResponseListener(DocQuestionListActivityContainer container, String orderType) {
        this.container = container;
        this.orderType = orderType;
    }

    @Override
    public void onResponse(BaseData response) {
        // Runs before the response check, so the container is notified on success and failure
        // alike.
        container.notifyPageSelected();
        if (RequestBuilder.checkResponse(container.context, response, true)) {  //请求成功
            QuesOrders1715Entity entity = (QuesOrders1715Entity) response.getData(); //得到订单对象
            if (entity.getData() != null) {
                if (Integer.parseInt(entity.getData().getStatus()) == 2) {
                    IconToastUtils.showShortToast(container.context, "已存在该医生订单，请去我的问题列表查看");
                } else {
                    // Example: "0" goes to the list, while "1" or null goes to payment with the
                    // order id, that type and a fixed 1.
                    if (orderType != null && orderType.equals("0")) {
                        MyQuestionListActivity.launch(container.context); //跳转到我的问题列表页
                    } else {
                        //跳转到支付页面
                        AskPayLauncher.launchPayToDoctor(container.context, entity.getData().getOrder_id(), orderType, 1);
                    }
                }
            }

        } else {  //展示消息提示
            String msg = response.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(container.context, msg);
            }
        }

    }
}
