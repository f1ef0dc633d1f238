package com.caldenex.askxywy.news.list;

import android.graphics.Color;
import android.view.View;

import b.i.a.a.a.c_2;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.news.news.NewsDetailActivity;
import com.caldenex.askxywy.news.read.ReadNewsStore;

/**
 * 处理 详情 跳转
 */

class ThreePhotoDetailClickListener implements View.OnClickListener {
  final ThreePhotoNewsDelegate outer;
  final NewsListBean bean;
  final c_2 holder;

  ThreePhotoDetailClickListener(ThreePhotoNewsDelegate outer, NewsListBean bean, c_2 holder) {
    this.outer = outer;
    this.bean = bean;
    this.holder = holder;
  }

  /**
   * Marks the item read before the check, so the grey color is expected right after a tap. The
   * detail page opens last.
   */
  @Override
  public void onClick(View v) {
    if (!ReadNewsStore.isRead(v.getContext(), bean.getId())) {
      ReadNewsStore.markRead(v.getContext(), bean.getId());
    }
    if (ReadNewsStore.isRead(holder.A().getContext(), bean.getId())) {
      holder.d(2131232906, Color.parseColor("#999999"));
    } else {
      holder.d(2131232906, Color.parseColor("#333333"));
    }
    NewsDetailActivity.launchWithBean(v.getContext(), bean);
  }
}
