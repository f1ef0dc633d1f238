/*
 * On a pull-to-refresh gesture it shows a toast and at once clears the refreshing state on the
 * fragment's view, without reloading any results.
 */
package com.caldenex.askxywy.domain.search;

import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

class SearchRefreshListener implements PullToRefreshView.OnRefreshListener {

    final SearchResultFragment fragment;

    SearchRefreshListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        IconToastUtils.showToast(fragment.getContext(), "刷新", 0);
        fragment.pullRefreshView.setRefreshing(false);
    }

}
