/*
 * Binds one question row layout for every QAItem in the list, filling its text fields and
 * attaching a click listener. It holds the owning QaListAdapter so the listener can read the
 * selected tab when the row is tapped.
 */
package com.caldenex.askxywy.domain.hotqa.adapter;

import android.content.Context;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.QAItem;

class QaItemDelegate implements ItemViewDelegate<QAItem> {
    Context context;
    QaListAdapter adapter;
    public QaItemDelegate(Context context,QaListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_qa;
    }

    @Override
    public boolean isForViewType(QAItem item, int position) {
        // Returning true for every item makes this the only view type the adapter needs.
        return true;
    }

    @Override
    public void convert(RecyclerViewHolder holder, QAItem item, int position) {
        // Content is preferred, then replies. The empty string clears text left over from a
        // recycled row.
        if (item.getContent() != null) {
            holder.setText(R.id.tv_content, item.getContent());
        } else if (item.getReplies() != null) {
            holder.setText(R.id.tv_content, item.getReplies());
        } else {
            holder.setText(R.id.tv_content, "");
        }
        holder.setText(R.id.tv_name, item.getTitle());
        // A new listener is built on each convert so it carries the item currently shown in this
        // row.
        holder.setOnClickListener(R.id.ll_qa_detail,new QaItemClickListener(this,item));
    }
}
