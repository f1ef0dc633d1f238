/*
 * Applies a doctor-list reply to the phone-doctor screen. Page 1 replaces the adapter and later
 * pages append to it. An empty later page ends loading, while an empty or failed first page marks
 * the load as failed. The page counter in the activity is shared with the load-more listener and
 * is read here to pick the branch.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.adapters.OrderPhoneDocListAdapter;
import com.caldenex.askxywy.model.entity.OrderDocList1821;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderPhoneDocResponseListener implements ResponseCallback {
    final OrderPhoneDocListActivityV1 activity;

    OrderPhoneDocResponseListener(OrderPhoneDocListActivityV1 orderPhoneDocListActivityV1) {
        activity = orderPhoneDocListActivityV1;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // The success view is shown before the reply is checked, so it also appears for rejected
        // replies.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            OrderDocList1821 entity = (OrderDocList1821) baseData.getData();
            // getList() must not be null; only its size picks the branch.
            if(entity.getData().getList().size()>0){
                activity.mMainView.setLoadSucceeded(true);
                if (activity.page == 1) {
                    // A first page builds a new adapter, dropping any rows shown before.
                    activity.adapter = new OrderPhoneDocListAdapter(entity.getData().getList(), activity);
                    activity.mMainView.setMainAdapter(activity.adapter);
                } else {
                    activity.adapter.addItems(entity.getData().getList());
                }
                activity.mMainView.mMainLV.loadComplete();
            } else {
                if (activity.page > 1) {
                    activity.mMainView.mMainLV.loadComplete();
                    // After loadComplete, setLoading(true) keeps the list in its loading state
                    // once an empty later page arrives.
                    activity.mMainView.mMainLV.setLoading(true);
                } else {
                    activity.mMainView.setLoadSucceeded(false);
                }
            }
        } else if (activity.page > 1) {
            // A failed later page keeps the list and asks for the same page next time.
            activity.page--;
            activity.mMainView.mMainLV.loadComplete();
        } else {
            activity.mMainView.setLoadSucceeded(false);
        }
    }
}
