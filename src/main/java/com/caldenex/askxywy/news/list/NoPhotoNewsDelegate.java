/*
 * Renders news items that have no photo list and colors each title by whether ReadNewsStore has
 * its id. A tap goes to NewsFavoriteClickListener, which records the read state and opens the
 * article.
 */
package com.caldenex.askxywy.news.list;

import android.graphics.Color;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.read.ReadNewsStore;
import com.caldenex.askxywy.util.DateUtils;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

public class NoPhotoNewsDelegate implements ItemViewDelegate<NewsListBean> {
    @Override
    public boolean isForViewType(NewsListBean newsListBean, int i) {
        // A null or empty photo list selects this layout; an item with at least one photo is
        // rejected.
        if (newsListBean.getPhoto() == null || newsListBean.getPhoto().size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(RecyclerViewHolder holder, NewsListBean bean, int position) {
        holder.setBackgroundColor(R.id.news_favorite, Color.parseColor("#ffffff"));
        if (bean.getTitle() != null) {
            holder.setText(R.id.title, bean.getTitle());
        }
        if (bean.getMeidaName() != null) {
            holder.setText(R.id.source, bean.getMeidaName());
        }
        // createtime is turned into a string before formatting; the time text is left unchanged
        // when the formatter returns null.
        String relativeTime = DateUtils.formatRelativeTime(String.valueOf(bean.getCreatetime()));
        if (relativeTime != null) {
            holder.setText(R.id.time, relativeTime);
        }
        // Both branches set a color because rows are recycled, so a row that showed a read item
        // must be reset for an unread one.
        if (ReadNewsStore.isRead(holder.getConvertView().getContext(), bean.getId())) {
            holder.setTextColor(R.id.title, Color.parseColor("#999999"));
        } else {
            holder.setTextColor(R.id.title, Color.parseColor("#333333"));
        }
        holder.setOnClickListener(R.id.news_favorite, new NewsFavoriteClickListener(this, bean, holder));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_no_photo;
    }
}
