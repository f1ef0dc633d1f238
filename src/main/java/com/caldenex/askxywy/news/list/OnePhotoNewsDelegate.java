/*
 * Binds list items with at least one photo and model 1 to a single-image row layout. convert fills
 * the time, title, source name, read-state color, comment count, first photo and hot label. It
 * then attaches ShareClickListener to the menu, NewsOneFeedbackClickListener to the feedback view
 * and OnePhotoHeadlinesClickListener to the body. All three reach back through this delegate's
 * presenter, and the body listener also reads showReadState.
 */
package com.caldenex.askxywy.news.list;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.adapter.VideoListListener;
import com.caldenex.askxywy.news.read.ReadNewsStore;
import com.caldenex.askxywy.util.DateUtils;
import app.image.ImageLoaderHelper;

import java.util.List;

public class OnePhotoNewsDelegate implements ItemViewDelegate<NewsListBean> {
  VideoListListener presenter;
  /**
   * Defaults to false, in which case neither convert nor the body listener changes the title
   * color.
   */
  boolean showReadState;

  public OnePhotoNewsDelegate(VideoListListener presenter, boolean showMoreButton) {
    this.presenter = presenter;
    this.showMoreButton = showMoreButton;
  }

  private boolean showMoreButton;

  @Override
  public boolean isForViewType(final NewsListBean item, int position) {
    // A null or empty photo list is rejected before the model is checked, so model 1 alone does
    // not match.
    if (item.getPhoto() == null || item.getPhoto()
        .size() == 0) {
      return false;
    }
    return item.getModel() == 1;
  }

  @Override
  public int getItemViewLayoutId() {
    return R.layout.bj_list_item_vod_detail;
  }

  @Override
  public void convert(final RecyclerViewHolder holder, final NewsListBean item, int position) {
    String formattime = DateUtils.formatRelativeTime(String.valueOf(item.getCreatetime()));
    if (formattime != null) {
      holder.setText(R.id.tv_time, formattime);
    } else {
      holder.setText(R.id.tv_time, "");
    }
    holder.setText(R.id.tv_title_news, item.getTitle());
    holder.setText(R.id.header, item.getMeidaName());
    if (showReadState) {
      if (ReadNewsStore.isRead(holder.getConvertView().getContext(), item.getId())) {
        holder.setTextColor(R.id.tv_title_news, Color.parseColor("#999999"));
      } else {
        holder.setTextColor(R.id.tv_title_news, Color.parseColor("#333333"));
      }
    }
    holder.setText(R.id.comment, item.getCommentNum() + "评论");
    List<String> photo = item.getPhoto();

    ImageView imageView = ((ImageView) holder.getView(R.id.image));
    // Only the first photo is shown; an empty list hides the image view instead of showing a
    // placeholder.
    if (photo != null && !photo.isEmpty()) {
      imageView.setVisibility(View.VISIBLE);
      ImageLoaderHelper.getInstance()
          .display(photo.get(0), imageView);
    } else {
      imageView.setVisibility(View.GONE);
    }
    TextView hot = (TextView) holder.getView(R.id.hot);
    // Null shows 置顶, "0" hides the label and "1" shows 热门; other values leave the label as it was.
    if (item.getHot() == null) {
      hot.setVisibility(View.VISIBLE);
      hot.setText("置顶");
    } else if ("0".equals(item.getHot())) {
      hot.setVisibility(View.GONE);
    } else if ("1".equals(item.getHot())) {
      hot.setVisibility(View.VISIBLE);
      hot.setText("热门");
    }
    // When the menu is hidden, it gets no listener.
    if (showMoreButton) {
      holder.setOnClickListener(R.id.news_item_menu, new ShareClickListener(this, item, position));
    } else {
      holder.setVisible(R.id.news_item_menu, false);
    }
    holder.setOnClickListener(R.id.feedback, new NewsOneFeedbackClickListener(this));
    holder.setOnClickListener(R.id.web_view, new OnePhotoHeadlinesClickListener(this, item, holder));
  }
}
