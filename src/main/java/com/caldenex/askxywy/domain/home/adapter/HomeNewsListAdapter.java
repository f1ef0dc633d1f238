/*
 * Multi-item list adapter for the home news feed. It registers a news-list delegate and a headline
 * delegate, giving each the same video listener and a true flag.
 */
package com.caldenex.askxywy.domain.home.adapter;

import lib.recycler.adapter.multi.MultiItemAdapter;
import android.content.Context;

import com.caldenex.askxywy.domain.home.delagate.HeadlineItemDelegate;
import com.caldenex.askxywy.domain.home.delagate.NewsListAdapterDelegate;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.adapter.VideoListListener;

public class HomeNewsListAdapter extends MultiItemAdapter<NewsListBean> {
    public HomeNewsListAdapter(Context context, VideoListListener listener) {
        super(context);
        addItemDelegate(new NewsListAdapterDelegate(listener, true));

        addItemDelegate(new HeadlineItemDelegate(listener, true));

    }
}
