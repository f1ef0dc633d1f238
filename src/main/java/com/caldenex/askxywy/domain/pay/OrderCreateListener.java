/*
 * Handles the order-creation response: when RequestBuilder.checkResponse accepts it, the payload
 * is cast to CreateOrderEntity, and the entity and its order number are written onto the owning
 * PayActivity's fields.
 */
package com.caldenex.askxywy.domain.pay;

import com.caldenex.askxywy.model.entity.CreateOrderEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderCreateListener implements ResponseCallback {
    final PayActivity activity;

    OrderCreateListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // A rejected response stores nothing, so the activity keeps whatever order values it had
        // before.
        if(RequestBuilder.checkResponse(activity,baseData,true)){
            activity.createOrderEntity=(CreateOrderEntity)baseData.getData();
            activity.orderBn = activity.createOrderEntity.getData().getOrder_bn();
        }
    }
}
