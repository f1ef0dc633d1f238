/*
 * Multi-item list adapter for news items. It registers a one-photo delegate and a gallery
 * delegate, giving each the same video listener and a true flag.
 */
package com.caldenex.askxywy.domain.home.adapter;

import lib.recycler.adapter.multi.MultiItemAdapter;
import android.content.Context;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.list.GalleryNewsDelegate;
import com.caldenex.askxywy.news.list.OnePhotoNewsDelegate;
import com.caldenex.askxywy.news.adapter.VideoListListener;

public class NewsListAdapter extends MultiItemAdapter<NewsListBean> {
    public NewsListAdapter(Context context, VideoListListener listener) {
        super(context);
        addItemDelegate(new OnePhotoNewsDelegate(listener, true));

        addItemDelegate(new GalleryNewsDelegate(listener, true));

    }
}
