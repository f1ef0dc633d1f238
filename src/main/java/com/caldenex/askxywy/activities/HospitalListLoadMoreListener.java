/*
 * Load-more handler for the hospital list: it raises pageIndex by one and then calls
 * requestHospitalList.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.MyLoadMoreListView;

class HospitalListLoadMoreListener implements MyLoadMoreListView.LoadMoreListener {
    final HospitalListActivity activity;

    HospitalListLoadMoreListener(HospitalListActivity hospitalListActivity) {
        this.activity = hospitalListActivity;
    }

    @Override
    public void onLoadMore() {
        this.activity.pageIndex++;
        this.activity.requestHospitalList();
    }
}
