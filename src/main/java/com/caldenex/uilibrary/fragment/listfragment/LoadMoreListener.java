/*
 * Load-more callback. While the fragment still has more data, it asks the subclass to load the
 * next chunk and reports through a LoadMoreSubscriber. Otherwise it only ends the load-more
 * indicator.
 */
package com.caldenex.uilibrary.fragment.listfragment;

import android.util.Log;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final XywyPullToRefreshAndLoadMoreFragment fragment;

    LoadMoreListener(XywyPullToRefreshAndLoadMoreFragment fragment) { this.fragment = fragment; }

    @Override public void onLoadMore() {
        Log.e("onLoadMoreRequested", "onLoadMoreRequested");
        if (fragment.hasMoreData) {
            fragment.loadMoreData(new LoadMoreSubscriber(this));
        } else {
            fragment.loadMoreAdapter.loadMoreComplete();
        }
    }
}
