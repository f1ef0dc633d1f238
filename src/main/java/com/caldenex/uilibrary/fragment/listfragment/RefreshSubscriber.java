package com.caldenex.uilibrary.fragment.listfragment;

import lib.ui.kit.subscriber.BaseSubscriber;

class RefreshSubscriber extends BaseSubscriber<Boolean> {
    final SwipeRefreshListener outer;

    RefreshSubscriber(SwipeRefreshListener listener) { super(); outer = listener; }

    /**
     * The spinner stops either way. true refreshes the list, and false shows the empty state.
     */
    public @Override void onNext(Boolean success) {
        outer.fragment.stopRefreshing();
        if (success) {
            outer.fragment.refreshData();
        } else {
            outer.fragment.showEmptyState();
        }
    }
}
