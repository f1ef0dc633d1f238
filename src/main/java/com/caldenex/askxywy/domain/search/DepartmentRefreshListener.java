/*
 * Load-more callback that hands each load-more event from the recycler wrapper straight to the
 * activity's showPreview method, and keeps no state of its own.
 */
package com.caldenex.askxywy.domain.search;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;
class DepartmentRefreshListener implements OnLoadMoreListener {
    final DepartmentResultDetailActivity activity;

    DepartmentRefreshListener(DepartmentResultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.showPreview();
    }
}
