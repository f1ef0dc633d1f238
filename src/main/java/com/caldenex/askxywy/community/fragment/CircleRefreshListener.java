/*
 * Links pull-to-refresh to a CircleFragment: each pull first sets the fragment's isRefreshing flag
 * and then calls loadCircleTab.
 */
package com.caldenex.askxywy.community.fragment;

import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

class CircleRefreshListener implements PullToRefreshView.OnRefreshListener {

    final CircleFragment fragment;

    CircleRefreshListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.isRefreshing = true;
        fragment.loadCircleTab();
    }
}
