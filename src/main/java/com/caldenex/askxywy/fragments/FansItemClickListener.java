/*
 * Item click listener for the fan list that reacts to neither taps nor long presses.
 */
package com.caldenex.askxywy.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import lib.recycler.adapter.multi.MultiItemAdapter;

class FansItemClickListener implements MultiItemAdapter.OnItemClickListener {
    final MyFansListFragment fragment;

    FansItemClickListener(MyFansListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Taps on a fan row do nothing.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
