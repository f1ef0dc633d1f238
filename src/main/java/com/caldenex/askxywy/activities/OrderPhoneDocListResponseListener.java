/*
 * Handles the response to a paged doctor-list request for OrderPhoneDocListActivity. It first
 * switches the activity to its success view. It then updates the list's loading state from the
 * number of entries returned and from the activity's shared page counter. When the check fails on
 * a page after the first, it decrements that counter by one.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.OrderPhoneDocListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderPhoneDocListResponseListener implements ResponseCallback {
    final OrderPhoneDocListActivity orderPhoneDocListActivity;

    OrderPhoneDocListResponseListener(OrderPhoneDocListActivity orderPhoneDocListActivity) {
        this.orderPhoneDocListActivity = orderPhoneDocListActivity;
    }

    @Override
    public void onResponse(BaseData data) {
        orderPhoneDocListActivity.showSuccessView();
        if (RequestBuilder.checkResponse(orderPhoneDocListActivity,
                data, true)) {
            // This is the size of the list nested two levels inside the response entity.
            int length = ((OrderPhoneDocListEntity) data.getData()).getData().getList().size();
            if (length > 0) {
                orderPhoneDocListActivity.mMainView.setLoadSucceeded(true);
                int page = orderPhoneDocListActivity.page;
                orderPhoneDocListActivity.mMainView.mMainLV.onLoadComplete();
            } else if (orderPhoneDocListActivity.page > 1) {
                orderPhoneDocListActivity.mMainView.mMainLV.onLoadComplete();
                orderPhoneDocListActivity.mMainView.mMainLV
                        .setLoading(true);
            } else {
                orderPhoneDocListActivity.mMainView.setLoadSucceeded(false);
            }
        } else if (orderPhoneDocListActivity.page > 1) {
            orderPhoneDocListActivity.page--;
            orderPhoneDocListActivity.mMainView.mMainLV.onLoadComplete();
        } else {
            orderPhoneDocListActivity.mMainView.setLoadSucceeded(false);
        }
    }
}
