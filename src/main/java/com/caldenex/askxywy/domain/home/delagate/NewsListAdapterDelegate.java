/*
 * Binds news items whose model is 1 to the common news row in a multi-type recycler adapter.
 * convert fills the time, title, media name, comment count, first photo and tag label, and colors
 * the title by read state when that is enabled. It also attaches ShareClickListener,
 * DismissClickListener and NewsClickListener, which call back through this delegate's
 * package-private listener and showReadState fields.
 */
package com.caldenex.askxywy.domain.home.delagate;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderHelper;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.adapter.VideoListListener;
import com.caldenex.askxywy.news.read.ReadNewsStore;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.TextUtil;

import java.util.List;

/**
 * NewsListAdapter generic
 */
public class NewsListAdapterDelegate implements ItemViewDelegate<NewsListBean> {

    /**
     * Host callback shared by the three row listeners, each of which checks it for null before
     * use.
     */
    VideoListListener listener;
    /**
     * When true, a title turns grey once ReadNewsStore reports its item as read. It starts out
     * false.
     */
    boolean showReadState = false;

    /**
     * Fixed at construction. When false, the share icon is hidden instead of wired.
     */
    private boolean showAction;

    public NewsListAdapterDelegate(VideoListListener listener, boolean action) {
        this.listener = listener;
        this.showAction = action;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_common;
    }

    @Override
    public boolean isForViewType(NewsListBean item, int position) {
        return item.getModel() == 1;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final NewsListBean bean,
                  final int position) {
        // A ready-made time string takes priority. Otherwise createtime is converted to a string
        // and formatted as relative time, and a null result leaves the time view empty.
        String time = bean.getTime();
        if (time == null) {
            // set time
            long createTime = bean.getCreatetime();
            time = DateUtils.formatRelativeTime(String.valueOf(createTime));
        }

        if (time != null) {
            holder.setText(R.id.time, time);
        } else {
            holder.setText(R.id.time, "");
        }

        String title = bean.getTitle();
        if (title != null) {
            holder.setText(R.id.tv_title, TextUtil.format(title));
        }

        if (bean.getMeidaName() != null) {
            holder.setText(R.id.tv_name, bean.getMeidaName());
            holder.setVisible(R.id.tv_name, true);
        } else {
            holder.setVisible(R.id.tv_name, false);
        }


        if (showReadState) {
            if (ReadNewsStore.isRead(holder.getConvertView().getContext(), bean.getId())) {
                holder.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            } else {
                holder.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
            }
        }


        // The count is shown with a fixed suffix appended, so a count of 12 displays "12评论".
        holder.setText(R.id.countNum, bean.getCommentNum() + "评论");


        List<String> photo = bean.getPhoto();
        ImageView image = (ImageView) holder.getView(R.id.image);
        if (photo != null && !photo.isEmpty()) {
            // The drawable is cleared first so a recycled row does not show a previous item's
            // picture. Only the first photo URL is used, and an invalid or null one hides the
            // image.
            image.setImageDrawable(null);
            if (photo.get(0) != null && TextUtil.isValidUrl(photo.get(0))) {
                image.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance()
                        .display(photo.get(0), image);
            } else {
                image.setVisibility(View.GONE);
            }
        } else {
            image.setVisibility(View.GONE);
        }

        TextView headlineView = (TextView) holder.getView(R.id.tv_tag);
        // A null hot value shows the label 置顶, "0" hides the tag, and "1" shows the label 热门. Any
        // other value leaves the tag view as it already was.
        if (bean.getHot() == null) {
            headlineView.setVisibility(View.VISIBLE);
            headlineView.setText("置顶");
        } else {
            if ("0".equals(bean.getHot())) {
                headlineView.setVisibility(View.GONE);
            } else if ("1".equals(bean.getHot())) {
                headlineView.setVisibility(View.VISIBLE);
                headlineView.setText("热门");
            }
        }


        if (showAction) {
            holder.setOnClickListener(R.id.iv_share, new ShareClickListener(this, bean, position));
        } else {
            holder.setVisible(R.id.iv_share, false);
        }

        // The dismiss and item taps are wired on every row, whatever showAction is.
        holder.setOnClickListener(R.id.uninsterested_cancel, new DismissClickListener(this));

        holder.setOnClickListener(R.id.linear_item, new NewsClickListener(this, bean, holder));
    }
}
