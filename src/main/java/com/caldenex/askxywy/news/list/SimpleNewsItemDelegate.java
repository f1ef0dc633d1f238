package com.caldenex.askxywy.news.list;

import android.view.View;
import android.widget.ImageView;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.image.ImageDisplayHelper;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

/**
 * Renders a news row with title, source, time and an optional single image, and returns true from
 * isForViewType for every item and position. Title, source and time are set only when non-null. A
 * tap anywhere on the row container opens the article through NewsDetailClickListener.
 */
public class SimpleNewsItemDelegate implements ItemViewDelegate<NewsListBean> {
    @Override
    public void convert(RecyclerViewHolder holder, NewsListBean bean, int position) {
        if (bean.getTitle() != null) {
            holder.setText(R.id.title, bean.getTitle());
        }
        if (bean.getMeidaName() != null) {
            holder.setText(R.id.source, bean.getMeidaName());
        }
        // A null or empty photo_one hides the image view; the visible branch must undo that for
        // recycled rows before loading the image into them.
        if (bean.getPhoto_one() == null || bean.getPhoto_one().length() <= 0) {
            holder.getView(R.id.main_img_iv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.main_img_iv).setVisibility(View.VISIBLE);
            ImageDisplayHelper.getInstance().displayPlain(bean.getPhoto_one(), (ImageView) holder.getView(R.id.main_img_iv));
        }
        if (bean.getTime() != null) {
            holder.setText(R.id.time, bean.getTime());
        }
        holder.getView(R.id.rl_news_item).setOnClickListener(new NewsDetailClickListener(this, bean, holder));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_2;
    }

    @Override
    public boolean isForViewType(NewsListBean newsListBean, int i) {
        return true;
    }
}
