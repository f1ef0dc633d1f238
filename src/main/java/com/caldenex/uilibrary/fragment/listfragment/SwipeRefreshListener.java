/*
 * On each swipe, resets the fragment's page index to 1 and starts loadData with a
 * RefreshSubscriber that reports the outcome back.
 */
package com.caldenex.uilibrary.fragment.listfragment;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final XywyPullToRefreshAndLoadMoreFragment fragment;

    SwipeRefreshListener(XywyPullToRefreshAndLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onRefresh() {
        fragment.pageIndex = 1;
        fragment.loadData(new RefreshSubscriber(this));
    }
}
