/*
 * Load-more callback for the hot doctor list: each request raises the activity's pageNumber first,
 * and loadDoctorPage then fetches that page.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.MyLoadMoreListView;

class HotDocLoadMoreListener implements MyLoadMoreListView.LoadMoreListener {
    final HotDocListActivityV3 activity;

    HotDocLoadMoreListener(HotDocListActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // 处理加载更多数据
        activity.pageNumber++;
        activity.loadDoctorPage();
    }
}
