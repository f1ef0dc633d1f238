/*
 * On each load-more event, increments the page counter of OrderPhoneDocListActivity and requests
 * that page with the activity's current department, hospital and card-type fields.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.MyLoadMoreListView;

class PhoneDocLoadMoreListener implements MyLoadMoreListView.LoadMoreListener {
    final OrderPhoneDocListActivity activity;

    PhoneDocLoadMoreListener(OrderPhoneDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        activity.requestDoctorList(activity.department, activity.department2, activity.hospital, activity.cardType, activity.page);
    }
}
