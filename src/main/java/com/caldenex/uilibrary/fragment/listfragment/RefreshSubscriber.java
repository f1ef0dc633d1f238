/*
 * Receives the pull-to-refresh result. Refreshing stops first; then true refreshes the list and
 * false shows the empty state.
 */
package com.caldenex.uilibrary.fragment.listfragment;

import lib.ui.kit.subscriber.BaseSubscriber;

class RefreshSubscriber extends BaseSubscriber<Boolean> {
    final SwipeRefreshListener listener;

    RefreshSubscriber(SwipeRefreshListener listener) { super(); this.listener = listener; }

    public @Override void onNext(Boolean success) {
        listener.fragment.stopRefreshing();
        if (success) {
            listener.fragment.refreshData();
        } else {
            listener.fragment.showEmptyState();
        }
    }
}
