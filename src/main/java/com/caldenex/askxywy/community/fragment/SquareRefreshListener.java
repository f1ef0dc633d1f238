/*
 * Links pull-to-refresh to a SquareFragment: each pull first sets the fragment's isRefreshing flag
 * and then calls loadSquare.
 */
package com.caldenex.askxywy.community.fragment;

import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

class SquareRefreshListener implements PullToRefreshView.OnRefreshListener {

    final SquareFragment fragment;

    SquareRefreshListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.isRefreshing = true;
        fragment.loadSquare();
    }
}
