/*
 * Opens the article detail screen for one list bean when its row is tapped, using the context of
 * the bound row view.
 */
package com.caldenex.askxywy.domain.news.news;

import android.view.View;

import com.caldenex.askxywy.domain.news.model.NewsListBean;

class NewsItemClickListener implements View.OnClickListener {
    final NewsListView.NewsListAdapter adapter;
    final NewsListBean bean;
    final NewsListView.NewsListAdapter.NewsListViewHolder holder;

    NewsItemClickListener(NewsListView.NewsListAdapter adapter, NewsListBean bean, NewsListView.NewsListAdapter.NewsListViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A bean with a null id opens nothing. The detail screen receives arti_id, not id.
        if (bean.getId() != null) {
            NewsDetailActivity.startActivity(holder.itemView.getContext(), bean.getArti_id());
        }
    }
}
