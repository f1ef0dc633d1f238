/*
 * Load-more listener for the phone-doctor list that advances the activity's page counter and
 * requests that page with the current department, province and hospital filters.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.MyLoadMoreListView;

class OrderPhoneDocLoadMoreListener implements MyLoadMoreListView.LoadMoreListener {
    final OrderPhoneDocListActivityV1 activity;

    OrderPhoneDocLoadMoreListener(OrderPhoneDocListActivityV1 orderPhoneDocListActivityV1) {
        activity = orderPhoneDocListActivityV1;
    }

    @Override
    public void onLoadMore() {
        // The page is bumped before the request, so the response listener sees the new number; for
        // example page 1 becomes 2 and that reply is appended.
        activity.page = activity.page + 1;
        activity.requestDoctorList(activity.level1Id, activity.level2Id, activity.province, activity.hospital, activity.page);
    }
}
