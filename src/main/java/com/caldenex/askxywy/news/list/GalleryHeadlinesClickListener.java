/*
 * Handles a tap on a gallery row's body: records the item as read, recolors its title when the
 * delegate shows read state, then opens the headlines web page and tells the presenter that
 * loading ended.
 */
package com.caldenex.askxywy.news.list;

import com.caldenex.askxywy.R;
import android.graphics.Color;
import android.view.View;

import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.web.HeadlinesWebActivity;
import com.caldenex.askxywy.news.read.ReadNewsStore;

class GalleryHeadlinesClickListener implements View.OnClickListener {
  final GalleryNewsDelegate outer;
  final NewsListBean bean;
  final RecyclerViewHolder holder;

  GalleryHeadlinesClickListener(GalleryNewsDelegate outer, NewsListBean bean, RecyclerViewHolder holder) {
    this.outer = outer;
    this.bean = bean;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // markRead is called only for an id the store reports as unread.
    if (!ReadNewsStore.isRead(v.getContext(), bean.getId())) {
      ReadNewsStore.markRead(v.getContext(), bean.getId());
    }
    if (outer.showReadState) {
      // The store is queried again after marking, so the title color matches the store's current
      // answer rather than the state before the tap.
      if (ReadNewsStore.isRead(holder.getConvertView().getContext(), bean.getId())) {
        holder.setTextColor(R.id.tv_title_news, Color.parseColor("#999999"));
      } else {
        holder.setTextColor(R.id.tv_title_news, Color.parseColor("#333333"));
      }
    }
    HeadlinesWebActivity.launch(v.getContext(), bean);
    outer.presenter.onLoadEnd();
  }
}
