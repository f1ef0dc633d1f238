/*
 * Binds list items with one or two photos to a layout showing one image, whatever their model.
 * convert sets a white background, relative time, title, media name, read-state title color and
 * the first photo, and attaches TwoPhotoDetailClickListener to the body.
 */
package com.caldenex.askxywy.news.list;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.read.ReadNewsStore;
import com.caldenex.askxywy.util.DateUtils;
import app.image.ImageLoaderHelper;

import java.util.List;

public class TwoPhotoNewsDelegate implements ItemViewDelegate<NewsListBean> {
  @Override
  public boolean isForViewType(final NewsListBean item, int position) {
    // Example: a null list or zero photos returns false, three or more photos returns false, so
    // only sizes 1 and 2 match.
    if (item.getPhoto() == null || item.getPhoto()
        .size() < 1) {
      return false;
    } else if (item.getPhoto()
        .size() >= 3) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int getItemViewLayoutId() {
    return R.layout.bj_list_item_vod_detail_twophotos;
  }

  @Override
  public void convert(final RecyclerViewHolder holder, final NewsListBean item, int position) {
    holder.setBackgroundColor(R.id.web_view, Color.parseColor("#ffffff"));
    String formattime = DateUtils.formatRelativeTime(String.valueOf(item.getCreatetime()));
    if (formattime != null) {
      holder.setText(R.id.time, formattime);
    } else {
      holder.setText(R.id.time, "");
    }
    // A null title or media name leaves the view's previous text in place.
    if (item.getTitle() != null) {

      holder.setText(R.id.title, item.getTitle());
    }
    if (item.getMeidaName() != null) {

      holder.setText(R.id.media_name, item.getMeidaName());
    }
    // The title color follows the read store on every bind, with no flag to disable it.
    if (ReadNewsStore.isRead(holder.getConvertView().getContext(), item.getId())) {
      holder.setTextColor(R.id.title, Color.parseColor("#999999"));
    } else {
      holder.setTextColor(R.id.title, Color.parseColor("#333333"));
    }
    List<String> photo = item.getPhoto();

    ImageView imageView = ((ImageView) holder.getView(R.id.news_two_photo_image));
    // Only photo 0 is displayed even when there are two; the empty case hides the view.
    if (photo != null && (!photo.isEmpty())) {
      imageView.setVisibility(View.VISIBLE);
      ImageLoaderHelper.getInstance()
          .display(photo.get(0), imageView);
    } else {
      imageView.setVisibility(View.GONE);
    }
    holder.setOnClickListener(R.id.web_view, new TwoPhotoDetailClickListener(this, item, holder));
  }
}
