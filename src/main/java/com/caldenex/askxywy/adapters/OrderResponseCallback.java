/*
 * Handles the server reply to the order request made from PriceConsultClickListener. When
 * RequestBuilder.checkResponse accepts the response, it reads the order entity. Status 2 shows a
 * toast saying an order with this doctor already exists. Otherwise, any price other than "0",
 * including null, launches payment with the order id, price, doctor name and photo, and a price of
 * exactly "0" opens the user's question list. A rejected response shows the server message when
 * that message is non-empty.
 */
package com.caldenex.askxywy.adapters;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderResponseCallback implements ResponseCallback {
    final PriceConsultClickListener clickListener;
    final String price;

    OrderResponseCallback(PriceConsultClickListener clickListener, String price) {
        this.clickListener = clickListener;
        this.price = price;
    }

    @Override
    public void onResponse(BaseData jsonData) {
        if (RequestBuilder.checkResponse(this.clickListener.adapter.context, jsonData, true)) {
            QuesOrders1715Entity orderEntity = (QuesOrders1715Entity) jsonData.getData();
            if (orderEntity.getData() != null) {
                // The status arrives as a string and is parsed here; a non-numeric value throws
                // NumberFormatException before any branch runs.
                if (Integer.parseInt(orderEntity.getData().getStatus()) == 2) {
                    IconToastUtils.showShortToast(XywyApp.getAppContext(), "已存在该医生订单，请去我的问题列表查看");
                } else if (this.price == null || !this.price.equals("0")) {
                    AskPayLauncher.launchPayWithDetail(this.clickListener.adapter.context, orderEntity.getData().getOrder_id(), this.price, 1, this.clickListener.doctor.getName(), this.clickListener.doctor.getPhoto(), "");
                } else {
                    MyQuestionListActivity.launch(this.clickListener.adapter.context);
                }
            }
        } else if (jsonData.getMsg() != null && jsonData.getMsg().length() > 0) {
            IconToastUtils.showShortToast(this.clickListener.adapter.context, jsonData.getMsg());
        }
    }
}
