package com.caldenex.askxywy.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Both callbacks do nothing, and b returns false for every position.
 */
class LiveShowRecordItemListener implements b.i.a.a.c_2.a_2
{
    final LiveShowRecordListFragment fragment;

    LiveShowRecordItemListener(LiveShowRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, RecyclerView.v holder, int position) {

    }

    @Override
    public boolean b(View view, RecyclerView.v holder, int position) {
        return false;
    }
}
