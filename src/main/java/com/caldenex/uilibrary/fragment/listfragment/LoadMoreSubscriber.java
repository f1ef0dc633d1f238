/*
 * Receives the load-more result. True refreshes the fragment's list. False marks that no more data
 * remains and ends the indicator, so later requests stop calling loadMoreData.
 */
package com.caldenex.uilibrary.fragment.listfragment;

import lib.ui.kit.subscriber.BaseSubscriber;

class LoadMoreSubscriber extends BaseSubscriber<Boolean> {
    final LoadMoreListener listener;

    LoadMoreSubscriber(LoadMoreListener loadMoreListener) { super(); listener = loadMoreListener; }

    @Override
    public void onNext(Boolean loadMoreSuccess) {
        if (loadMoreSuccess) {
            listener.fragment.refreshData();
        } else {
            listener.fragment.hasMoreData = false;
            listener.fragment.loadMoreAdapter.loadMoreComplete();
        }
    }
}
