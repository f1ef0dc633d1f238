/*
 * Binds list items that have at least one photo and model 2 to a three-image row layout. convert
 * fills the title, source name, comment count, relative time, read-state title color, images and
 * hot label. It then wires three click listeners that share this delegate's presenter and
 * showReadState: the menu opens a feedback popup, the feedback view starts a load, and the body
 * opens the web page.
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

public class GalleryNewsDelegate implements ItemViewDelegate<NewsListBean> {
  /**
   * Receives the load and item-action callbacks fired from the click listeners created in convert.
   */
  VideoListListener presenter;
  /**
   * Read by convert and GalleryHeadlinesClickListener; while it is false, neither of them touches
   * the title color.
   */
  boolean showReadState;

  public GalleryNewsDelegate(VideoListListener presenter, boolean showMoreButton) {
    this.presenter = presenter;
    this.showMoreButton = showMoreButton;
  }

  private boolean showMoreButton;

  @Override
  public boolean isForViewType(final NewsListBean item, int position) {
    // Model 2 with a non-empty photo list selects this row; a null list fails the null check
    // before size is read.
    return item.getPhoto() != null && item.getPhoto()
        .size() != 0 && item.getModel() == 2;
  }

  @Override
  public int getItemViewLayoutId() {
    return R.layout.bj_list_item_vod_detail_more;
  }

  @Override
  public void convert(final RecyclerViewHolder holder, final NewsListBean item, int position) {
    holder.setText(R.id.tv_title_news, item.getTitle());
    holder.setText(R.id.header, item.getMeidaName());
    holder.setText(R.id.comment, item.getCommentNum() + "评论");
    // The creation time is turned into a string before formatting; a null result blanks the time
    // view instead of leaving a recycled row's text.
    String formattime = DateUtils.formatRelativeTime(String.valueOf(item.getCreatetime()));
    if (formattime != null) {
      holder.setText(R.id.tv_time, formattime);
    } else {
      holder.setText(R.id.tv_time, "");
    }
    if (showReadState) {
      if (ReadNewsStore.isRead(holder.getConvertView().getContext(), item.getId())) {
        holder.setTextColor(R.id.tv_title_news, Color.parseColor("#999999"));
      } else {
        holder.setTextColor(R.id.tv_title_news, Color.parseColor("#333333"));
      }
    }
    List<String> photo = item.getPhoto();
    // The first three photos load when there are three or more. Example: one or two photos show
    // the three fixed placeholders instead.
    if (photo != null && photo.size() >= 3) {
      ImageLoaderHelper.getInstance()
          .display(photo.get(0), ((ImageView) holder.getView(R.id.image1)));
      ImageLoaderHelper.getInstance()
          .display(photo.get(1), ((ImageView) holder.getView(R.id.image2)));
      ImageLoaderHelper.getInstance()
          .display(photo.get(2), ((ImageView) holder.getView(R.id.image3)));
    } else {
      holder.setImageResource(R.id.image1, R.drawable.default_most_image);
      holder.setImageResource(R.id.image2, R.drawable.img_placeholder_gallery_2);
      holder.setImageResource(R.id.image3, R.drawable.img_placeholder_gallery_3);

    }
    TextView hot = (TextView) holder.getView(R.id.hot);
    // A null hot value shows the 置顶 label, "0" hides it and "1" shows 热门; any other value changes
    // neither visibility nor text.
    if (item.getHot() == null) {
      hot.setVisibility(View.VISIBLE);
      hot.setText("置顶");
    } else if ("0".equals(item.getHot())) {
      hot.setVisibility(View.GONE);
    } else if ("1".equals(item.getHot())) {
      hot.setVisibility(View.VISIBLE);
      hot.setText("热门");
    }
    // When the menu is hidden, no listener is set on it.
    if (showMoreButton) {
      holder.setOnClickListener(R.id.news_item_menu, new GalleryShareClickListener(this, item, position));
    } else {
      holder.setVisible(R.id.news_item_menu, false);
    }
    holder.setOnClickListener(R.id.feedback, new GalleryFeedbackClickListener(this));
    holder.setOnClickListener(R.id.web_view, new GalleryHeadlinesClickListener(this, item, holder));
  }
}
