package com.caldenex.askxywy.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import vendor.widget.adapter.recycler.ItemAdapter;

class FansItemClickListener implements ItemAdapter.OnItemClickListener {
    final MyFansListFragment fragment;

    FansItemClickListener(MyFansListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Taps are ignored; no action is taken.
     */
    @Override
    public void onItemClick(View view, RecyclerView.v viewHolder, int position) {

    }

    /**
     * Returning false leaves the long press unconsumed for other handlers.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.v viewHolder, int position) {
        return false;
    }
}
