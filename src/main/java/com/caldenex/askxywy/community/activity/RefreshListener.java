package com.caldenex.askxywy.community.activity;

import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

/**
 * Pull-to-refresh on the circle page: reloads the circle and its first topic page while the
 * current content stays on screen.
 */
class RefreshListener implements PullToRefreshView.OnRefreshListener {
    final CirclePageActivity activity;

    RefreshListener(CirclePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Set before loadData, which reads it to keep the list visible.
        activity.refreshing = true;
        activity.loadData();
    }
}
