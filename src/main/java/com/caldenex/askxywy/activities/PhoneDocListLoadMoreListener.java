/*
 * Load-more handler for the phone doctor list: it moves to the next page and requests it with the
 * activity's stored filter values, so paging keeps the filters set by the tab initializer.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.MyLoadMoreListView;

class PhoneDocListLoadMoreListener implements MyLoadMoreListView.LoadMoreListener {
    final PhoneDocListActivity activity;

    PhoneDocListLoadMoreListener(PhoneDocListActivity phoneDocListActivity) {
        this.activity = phoneDocListActivity;
    }

    @Override
    public void onLoadMore() {
        this.activity.pageNo = this.activity.pageNo + 1;
        this.activity.requestDoctorList(this.activity.keyword, this.activity.subtitleText, this.activity.sourceTag, this.activity.titleText, this.activity.pageNo, this.activity.cityName);
    }
}
