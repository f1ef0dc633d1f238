package com.caldenex.askxywy.news.list;

import android.widget.ImageView;

import b.i.a.a.a.a_2;
import b.i.a.a.a.c_2;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsTagInfo;
import com.caldenex.askxywy.image.ImageDisplayHelper;

/**
 * Row delegate for tag entries. It matches every item.
 */
public class NewsItemDelegate implements a_2<NewsTagInfo> {


  @Override
  public boolean a(final NewsTagInfo item, int position) {
    return true;
  }

  @Override
  public int a() {
    return R.layout.list_item_hotmap;
  }

  @Override
  public void a(final c_2 holder, final NewsTagInfo item, int position) {
    // A null name, type or title leaves that view's text as it was.
    if (item.getName() != null) {
      holder.a(R.id.text, item.getName());
    }
    if (item.getType() != null) {
      holder.a(R.id.time, item.getType());
    }
    if (item.getTitle() != null) {
      holder.a(R.id.des, item.getTitle());
    }
    // A null or empty id falls back to the default avatar, so either branch always sets the
    // portrait.
    if (item.getId() != null && item.getId().length() > 0) {
      ImageDisplayHelper.getInstance().displayAvatar(item.getId(), (ImageView) holder.c(R.id.portrait));
    } else {
      ((ImageView) holder.c(R.id.portrait)).setImageResource(R.drawable.ic_default_avatar);
    }
  }
}
