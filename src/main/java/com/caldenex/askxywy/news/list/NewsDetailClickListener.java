/*
 * Opens the news detail screen for a tapped list item, using the context of the holder's item
 * view. An item whose id is null does nothing when tapped.
 */
package com.caldenex.askxywy.news.list;

import android.view.View;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.news.news.NewsDetailActivity;

import lib.recycler.adapter.multi.base.RecyclerViewHolder;

class NewsDetailClickListener implements View.OnClickListener {
    final SimpleNewsItemDelegate adapter;
    final NewsListBean bean;
    final RecyclerViewHolder holder;

    NewsDetailClickListener(SimpleNewsItemDelegate adapter, NewsListBean bean, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.bean.getId() != null) {
            NewsDetailActivity.startActivity(this.holder.getConvertView().getContext(), this.bean.getId());
        }
    }
}
