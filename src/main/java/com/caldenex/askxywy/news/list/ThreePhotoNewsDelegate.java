/*
 * Binds list items with three or more photos to a three-image layout, whatever their model value.
 * convert sets the title, media name, relative time, read-state title color and the first three
 * images. It attaches ThreePhotoDetailClickListener to the body, which marks the item read and
 * opens the detail screen.
 */
package com.caldenex.askxywy.news.list;

import android.graphics.Color;
import android.widget.ImageView;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.read.ReadNewsStore;
import com.caldenex.askxywy.util.DateUtils;
import app.image.ImageLoaderHelper;

import java.util.List;

/**
 * 三图列表
 */
public class ThreePhotoNewsDelegate implements ItemViewDelegate<NewsListBean> {
  /**
   * Accepts three or more photos; the bind loads the first three.
   */
  @Override
  public boolean isForViewType(final NewsListBean item, int position) {
    return item.getPhoto() != null && item.getPhoto()
        .size() >= 3;
  }

  @Override
  public int getItemViewLayoutId() {
    return R.layout.bj_list_item_vod_detail_three;
  }

  @Override
  public void convert(final RecyclerViewHolder holder, final NewsListBean item, int position) {
    holder.setText(R.id.tv_title_news, item.getTitle());
    // A null media name is written as empty text so a recycled row does not keep the previous
    // source.
    if (item.getMeidaName() != null) {

      holder.setText(R.id.media_name, item.getMeidaName());
    } else {
      holder.setText(R.id.media_name, "");
    }
    // A null formatted time likewise blanks the time view.
    String formattime = DateUtils.formatRelativeTime(String.valueOf(item.getCreatetime()));
    if (formattime != null) {
      holder.setText(R.id.time, formattime);
    } else {
      holder.setText(R.id.time, "");
    }

    // The title is recolored on every bind, #999999 for read items and #333333 for unread, with no
    // flag to turn this off.
    if (ReadNewsStore.isRead(holder.getConvertView().getContext(), item.getId())) {
      holder.setTextColor(R.id.tv_title_news, Color.parseColor("#999999"));
    } else {
      holder.setTextColor(R.id.tv_title_news, Color.parseColor("#333333"));
    }
    List<String> photo = item.getPhoto();
    // Example: an item with 4 photos passes the match above and shows its first three photos here.
    if (photo != null && photo.size() >= 3) {
      ImageLoaderHelper.getInstance()
          .display(photo.get(0), ((ImageView) holder.getView(R.id.image1)));
      ImageLoaderHelper.getInstance()
          .display(photo.get(1), ((ImageView) holder.getView(R.id.image2)));
      ImageLoaderHelper.getInstance()
          .display(photo.get(2), ((ImageView) holder.getView(R.id.image3)));
    } else {
      // isForViewType rejects lists under three entries, so this placeholder branch is reached
      // only if convert is called for an item this delegate did not match.
      holder.setImageResource(R.id.image1, R.drawable.default_most_image);
      holder.setImageResource(R.id.image2, R.drawable.img_placeholder_gallery_2);
      holder.setImageResource(R.id.image3, R.drawable.img_placeholder_gallery_3);

    }
    holder.setOnClickListener(R.id.web_view, new ThreePhotoDetailClickListener(this, item, holder));
  }
}
