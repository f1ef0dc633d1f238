/*
 * Pull-to-refresh listener for the hot problem screen that marks the activity as refreshing and
 * then asks it to load the first page.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

class HotProblemRefreshListener implements PullToRefreshView.OnRefreshListener {
    final HotProblemActivity activity;

    HotProblemRefreshListener(HotProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Setting the flag first is what sets this path apart from the back listener, which loads
        // without it.
        activity.isRefreshing = true;
        activity.loadFirstPage();
    }
}
