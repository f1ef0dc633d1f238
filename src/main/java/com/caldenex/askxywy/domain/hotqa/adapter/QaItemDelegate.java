package com.caldenex.askxywy.domain.hotqa.adapter;

import android.content.Context;

import b.i.a.a.a.a_2;
import b.i.a.a.a.c_2;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.QAItem;

/**
 * Single row type for the QA list. It keeps the adapter so row clicks can read its selected tab.
 */
class QaItemDelegate implements a_2<QAItem> {
    Context context;
    QaListAdapter adapter;
    public QaItemDelegate(Context context,QaListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public int a() {
        return R.layout.item_qa;
    }

    @Override
    public boolean a(QAItem item, int position) {
        return true;
    }

    @Override
    public void a(c_2 holder, QAItem item, int position) {
        // Content is preferred; replies fill the same view only when content is null.
        if (item.getContent() != null) {
            holder.a(R.id.tv_content, item.getContent());
        } else if (item.getReplies() != null) {
            holder.a(R.id.tv_content, item.getReplies());
        }
        holder.a(R.id.tv_name, item.getTitle());
        holder.a(R.id.ll_qa_detail,new QaItemClickListener(this,item));
    }
}
