/*
 * Maps the footer state callbacks from the load-more wrapper onto
 * LoadMoreFooterAdapter.showFooterState; the idle state changes nothing.
 */
package com.caldenex.askxywy.views.adapter;

import android.view.View;

import lib.recycler.adapter.base.wrapper.OnFooterStateListener;

class FooterCallback implements OnFooterStateListener {
    final LoadMoreFooterAdapter adapter;
    FooterCallback(LoadMoreFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onIdle(View view) {

    }

    @Override
    public void onLoading(View view) {
        // Loading passes false, which shows the progress bar with the no-more-data text; load
        // complete passes true, which hides the bar.
        adapter.showFooterState(view, false);
    }

    @Override
    public void onLoadComplete(View view) {
        adapter.showFooterState(view, true);
    }
}
