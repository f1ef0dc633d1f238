/*
 * Load-more listener for the live-video list that queues the page request on a Handler.
 */
package com.caldenex.askxywy.fragments;

import android.os.Handler;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

/**
 * 加载更多回调
 */
class LiveShowLoadMoreListener implements OnLoadMoreListener {
    final LiveShowRecordListFragment fragment;

    LiveShowLoadMoreListener(LiveShowRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // There is no delay: the task runs on the calling thread's Looper at its next turn.
        new Handler().post(new LiveShowLoadMoreTask(this));
    }
}
