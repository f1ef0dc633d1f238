package com.caldenex.askxywy.views.recyclerView;

import android.view.View;

/**
 * A tap on the failed load-more row asks for the page again.
 */
class RetryClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter<?> adapter;

    RetryClickListener(BaseRecyclerAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.retryLoadMore();
    }
}
