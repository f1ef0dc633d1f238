package com.caldenex.uilibrary.fragment.listfragment;

import android.util.Log;

import lib.adapter.recycler.common.wrapper.loadmore.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final XywyPullToRefreshAndLoadMoreFragment fragment;

    LoadMoreListener(XywyPullToRefreshAndLoadMoreFragment fragment) { this.fragment = fragment; }

    /**
     * Called by the LoadMoreWrapper when the list end is reached. Once hasMoreData is false, the
     * request ends without calling loadMoreData.
     */
    @Override public void onLoadMoreRequested() {
        Log.e("onLoadMoreRequested", "onLoadMoreRequested");
        if (fragment.hasMoreData) {
            fragment.loadMoreData(new LoadMoreSubscriber(this));
        } else {
            fragment.loadMoreAdapter.loadMoreComplete();
        }
    }
}
