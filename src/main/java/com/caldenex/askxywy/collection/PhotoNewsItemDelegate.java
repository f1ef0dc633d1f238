/*
 * Row renderer for collected entries that have at least one photo. It fills in the title, the
 * media id and the creation time, and loads the first photo into the image view. It also copies
 * the entry into a NewsListBean and hands that to a click listener that opens the article.
 */
package com.caldenex.askxywy.collection;

import android.widget.ImageView;

import app.image.ImageLoaderHelper;
import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.model.entity.MyCollectionEntity;

public class PhotoNewsItemDelegate implements ItemViewDelegate<MyCollectionEntity.DataEntity> {

    @Override
    public boolean isForViewType(MyCollectionEntity.DataEntity dataEntity, int i) {
        // This is the exact opposite of TextNewsItemDelegate's test, so an entry with one or more
        // photos is rendered here and never there.
        return dataEntity.getPhoto().size() > 0;
    }

    @Override
    public void convert(RecyclerViewHolder holder, MyCollectionEntity.DataEntity dataEntity, int i) {
        holder.setText(R.id.tv_news_title, dataEntity.getTitle());
        holder.setText(R.id.tv_news_from, dataEntity.getMedia_id());
        holder.setText(R.id.tv_news_time, dataEntity.getCreate_time());
        final NewsListBean newsListBean = new NewsListBean();
        newsListBean.setTitle(dataEntity.getTitle());
        newsListBean.setMeidaName(dataEntity.getMedia_id());
        newsListBean.setIsCollection(dataEntity.getCollection());
        // Concatenating with an empty string converts id and url to strings.
        newsListBean.setId("" + dataEntity.getId());
        newsListBean.setUrl("" + dataEntity.getUrl());
        newsListBean.setCommentNum(dataEntity.getCommentNum());
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        // get(0) is in range because isForViewType sends only entries with a non-empty photo list
        // to this delegate.
        ImageLoaderHelper.getInstance().display(dataEntity.getPhoto().get(0), imageView);
        // A new listener is created on each bind, so a recycled row always opens the entry it
        // currently shows.
        holder.getView(R.id.news_content_ll).setOnClickListener(new PhotoNewsClickListener(this, newsListBean));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_photo_news;
    }
}
