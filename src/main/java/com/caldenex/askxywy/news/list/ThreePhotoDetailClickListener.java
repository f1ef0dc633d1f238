/*
 * Handles a tap on a three-photo row: marks the item read, sets the title to #999999 if the store
 * reports it read or #333333 otherwise, and opens the news detail screen with the item.
 */
package com.caldenex.askxywy.news.list;

import com.caldenex.askxywy.R;
import android.graphics.Color;
import android.view.View;

import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.news.news.NewsDetailActivity;
import com.caldenex.askxywy.news.read.ReadNewsStore;

/**
 * 处理 详情 跳转
 */

class ThreePhotoDetailClickListener implements View.OnClickListener {
  final ThreePhotoNewsDelegate outer;
  final NewsListBean bean;
  final RecyclerViewHolder holder;

  ThreePhotoDetailClickListener(ThreePhotoNewsDelegate outer, NewsListBean bean, RecyclerViewHolder holder) {
    this.outer = outer;
    this.bean = bean;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // markRead runs only for an id the store reports as unread.
    if (!ReadNewsStore.isRead(v.getContext(), bean.getId())) {
      ReadNewsStore.markRead(v.getContext(), bean.getId());
    }
    // Unlike the gallery and one-photo listeners, this recolor does not depend on a showReadState
    // flag.
    if (ReadNewsStore.isRead(holder.getConvertView().getContext(), bean.getId())) {
      holder.setTextColor(R.id.tv_title_news, Color.parseColor("#999999"));
    } else {
      holder.setTextColor(R.id.tv_title_news, Color.parseColor("#333333"));
    }
    NewsDetailActivity.launchWithBean(v.getContext(), bean);
  }
}
