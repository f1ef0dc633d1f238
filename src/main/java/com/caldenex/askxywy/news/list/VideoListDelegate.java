/*
 * Binds every video entity to the video row layout, showing its name and image. convert makes the
 * menu visible with a ReportMenuClickListener and sets a VideoWebClickListener on the row layout;
 * both listeners are given this delegate and the item.
 */
package com.caldenex.askxywy.news.list;

import android.view.View;
import android.widget.ImageView;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.VideoListEntity;
import com.caldenex.askxywy.news.adapter.VideoListAdapter;
import app.image.ImageLoaderHelper;

public class VideoListDelegate implements ItemViewDelegate<VideoListEntity.DataEntity> {
  VideoListAdapter presenter;

  public VideoListDelegate(VideoListAdapter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean isForViewType(final VideoListEntity.DataEntity item, int position) {
    // Accepts every item, so this delegate handles all entries it is offered.
    return true;
  }

  @Override
  public int getItemViewLayoutId() {
    return R.layout.list_item_video;
  }

  @Override
  public void convert(final RecyclerViewHolder holder, final VideoListEntity.DataEntity item, int position) {
    holder.setText(R.id.tv_title_news, item.getName());
    // The menu is set visible on each bind, so a recycled view whose menu was hidden shows it
    // again.
    holder.getView(R.id.news_item_menu)
        .setVisibility(View.VISIBLE);
    holder.getView(R.id.news_item_menu)
        .setOnClickListener(new ReportMenuClickListener(this, item));
    ImageLoaderHelper.getInstance()
        .display(item.getImg(), ((ImageView) holder.getView(R.id.image)));
    holder.setOnClickListener(R.id.video_item_layout, new VideoWebClickListener(this, item));

  }
}
