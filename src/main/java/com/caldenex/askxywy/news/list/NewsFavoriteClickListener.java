/*
 * Handles a tap on a no-photo news row. It marks the item read only when it is not already
 * recorded, so the same id is not appended twice to the store. It then recolors the title from the
 * read state and opens the detail screen with the whole bean.
 */
package com.caldenex.askxywy.news.list;

import android.graphics.Color;
import android.view.View;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.news.news.NewsDetailActivity;
import com.caldenex.askxywy.news.read.ReadNewsStore;

import lib.recycler.adapter.multi.base.RecyclerViewHolder;

class NewsFavoriteClickListener implements View.OnClickListener {
    final NoPhotoNewsDelegate adapter;
    final NewsListBean bean;
    final RecyclerViewHolder holder;

    NewsFavoriteClickListener(NoPhotoNewsDelegate adapter, NewsListBean bean, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!ReadNewsStore.isRead(view.getContext(), this.bean.getId())) {
            ReadNewsStore.markRead(view.getContext(), this.bean.getId());
        }
        // Rereading the state right away recolors the title without waiting for the list to rebind
        // this row.
        if (ReadNewsStore.isRead(this.holder.getConvertView().getContext(), this.bean.getId())) {
            this.holder.setTextColor(R.id.title, Color.parseColor("#999999"));
        } else {
            this.holder.setTextColor(R.id.title, Color.parseColor("#333333"));
        }
        NewsDetailActivity.launchWithBean(view.getContext(), this.bean);
    }
}
