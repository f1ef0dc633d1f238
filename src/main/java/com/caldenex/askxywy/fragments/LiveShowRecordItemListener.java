/*
 * Receives item taps and long presses from a MultiItemAdapter list in LiveShowRecordListFragment.
 */
package com.caldenex.askxywy.fragments;

import lib.recycler.adapter.multi.MultiItemAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Both callbacks do nothing, and onItemLongClick returns false for every position.
 */
class LiveShowRecordItemListener implements MultiItemAdapter.OnItemClickListener
{
    final LiveShowRecordListFragment fragment;

    LiveShowRecordItemListener(LiveShowRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false tells the adapter the long press was not consumed.
        return false;
    }
}
