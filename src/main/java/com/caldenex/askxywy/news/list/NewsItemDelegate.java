/*
 * Binds every tag-info item to the hot-map row layout, showing its name, type, title and an avatar
 * chosen by its id.
 */
package com.caldenex.askxywy.news.list;

import android.widget.ImageView;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsTagInfo;
import com.caldenex.askxywy.image.ImageDisplayHelper;

public class NewsItemDelegate implements ItemViewDelegate<NewsTagInfo> {


  @Override
  public boolean isForViewType(final NewsTagInfo item, int position) {
    // Returning true means this delegate claims any item it is asked about.
    return true;
  }

  @Override
  public int getItemViewLayoutId() {
    return R.layout.list_item_hotmap;
  }

  @Override
  public void convert(final RecyclerViewHolder holder, final NewsTagInfo item, int position) {
    // A null name, type or title leaves the matching view's text unchanged rather than clearing
    // it.
    if (item.getName() != null) {
      holder.setText(R.id.text, item.getName());
    }
    if (item.getType() != null) {
      holder.setText(R.id.time, item.getType());
    }
    if (item.getTitle() != null) {
      holder.setText(R.id.des, item.getTitle());
    }
    // A non-empty id goes to displayAvatar; a null or empty id shows the default avatar resource.
    if (item.getId() != null && item.getId().length() > 0) {
      ImageDisplayHelper.getInstance().displayAvatar(item.getId(), (ImageView) holder.getView(R.id.portrait));
    } else {
      ((ImageView) holder.getView(R.id.portrait)).setImageResource(R.drawable.ic_default_avatar);
    }
  }
}
