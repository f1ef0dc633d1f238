package com.caldenex.askxywy.views.recyclerView;

import android.view.View;

/**
 * Hands a tap on an item row to the adapter, which reports the row's data position.
 */
class ItemRowClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter<?> adapter;
    final BaseViewHolder holder;

    ItemRowClickListener(BaseRecyclerAdapter<?> adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.onRowClick(holder);
    }
}
