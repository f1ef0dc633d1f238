/*
 * Requests the page after the fragment's current one, with a callback that merges the result.
 */
package com.caldenex.askxywy.fragments;

import com.caldenex.askxywy.api.LiveListRequest;
import vendor.base.request.context.AppContext;

/**
 * 加载更多任务
 */
class LiveShowLoadMoreTask implements Runnable {
    final LiveShowLoadMoreListener listener;

    LiveShowLoadMoreTask(LiveShowLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final LiveShowPageCallback callback = new LiveShowPageCallback(this);
        // The page is only read here, and the error callback is null; LiveShowPageCallback
        // advances it after a non-empty reply.
        new LiveListRequest(AppContext.getDefault(), null, callback, listener.fragment.page + 1).start();
    }
}
