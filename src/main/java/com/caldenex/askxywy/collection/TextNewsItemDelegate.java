/*
 * Row renderer for collected entries with an empty photo list. It fills in the title, the media id
 * and the creation time, and hides the row's image view. It also builds a NewsListBean from the
 * entry for a click listener that opens the article.
 */
package com.caldenex.askxywy.collection;

import android.view.View;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.model.entity.MyCollectionEntity;

public class TextNewsItemDelegate implements ItemViewDelegate<MyCollectionEntity.DataEntity> {


    @Override
    public boolean isForViewType(MyCollectionEntity.DataEntity dataEntity, int i) {
        // Matches only an empty photo list, the exact opposite of PhotoNewsItemDelegate's check,
        // so each entry gets exactly one delegate.
        return dataEntity.getPhoto().size() <= 0;
    }

    @Override
    public void convert(RecyclerViewHolder holder, MyCollectionEntity.DataEntity dataEntity, int i) {
        holder.setText(R.id.tv_news_title, dataEntity.getTitle());
        holder.setText(R.id.tv_news_from, dataEntity.getMedia_id());
        // The entry has no photo to show, so the image view in this layout is hidden.
        holder.getView(R.id.iv_news).setVisibility(View.GONE);
        holder.setText(R.id.tv_news_time, dataEntity.getCreate_time());

        final NewsListBean newsListBean = new NewsListBean();
        newsListBean.setTitle(dataEntity.getTitle());
        newsListBean.setMeidaName(dataEntity.getMedia_id());
        newsListBean.setIsCollection(dataEntity.getCollection());
        newsListBean.setId("" + dataEntity.getId());
        newsListBean.setUrl("" + dataEntity.getUrl());
        newsListBean.setCommentNum(dataEntity.getCommentNum());

        // A new listener is created on each bind, so a recycled row opens the entry it currently
        // shows.
        holder.getView(R.id.news_content_ll).setOnClickListener(new TextNewsClickListener(this, newsListBean));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_text_news;
    }

}
