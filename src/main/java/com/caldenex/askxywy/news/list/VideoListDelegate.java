package com.caldenex.askxywy.news.list;

import android.view.View;
import android.widget.ImageView;

import b.i.a.a.a.a_2;
import b.i.a.a.a.c_2;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.VideoListEntity;
import com.caldenex.askxywy.news.adapter.VideoListAdapter;
import app.image.ImageLoaderHelper;

/**
 * Row delegate for video entries. It keeps the adapter so the report and web click listeners can
 * reach it.
 */
public class VideoListDelegate implements a_2<VideoListEntity.DataEntity> {
  VideoListAdapter presenter;

  public VideoListDelegate(VideoListAdapter presenter) {
    this.presenter = presenter;
  }

  /**
   * Matches every item, whatever its position.
   */
  @Override
  public boolean a(final VideoListEntity.DataEntity item, int position) {
    return true;
  }

  @Override
  public int a() {
    return R.layout.list_item_video;
  }

  @Override
  public void a(final c_2 holder, final VideoListEntity.DataEntity item, int position) {
    holder.a(2131232906, item.getName());
    holder.c(R.id.news_item_menu)
        .setVisibility(View.VISIBLE);
    holder.c(R.id.news_item_menu)
        .setOnClickListener(new ReportMenuClickListener(this, item));
    ImageLoaderHelper.getInstance()
        .display(item.getImg(), ((ImageView) holder.c(R.id.image)));
    holder.a(2131230881, new VideoWebClickListener(this, item));

  }
}
