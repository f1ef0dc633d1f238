/*
 * Load-more listener for the fan list that schedules a filler task instead of sending a request.
 */
package com.caldenex.askxywy.fragments;

import android.os.Handler;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

/**
 * 粉丝列表加载更多回调
 */
class FansLoadMoreListener implements OnLoadMoreListener {
    final MyFansListFragment fragment;

    FansLoadMoreListener(MyFansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The Handler binds to the calling thread's Looper, and the task runs there three seconds
        // later.
        new Handler().postDelayed(new FansMockLoadTask(this), 3000);
    }
}
