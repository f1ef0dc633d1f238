package com.caldenex.askxywy.domain.home.adapter;

import android.content.Context;

import com.caldenex.askxywy.domain.home.delagate.HeadlineItemDelegate;
import com.caldenex.askxywy.domain.home.delagate.NewsListAdapterDelegate;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.adapter.VideoListListener;

/**
 * Home variant. Registers the list-item and headline delegates, each given the shared listener and
 * the flag true.
 */
public class HomeNewsListAdapter extends b.h.e.a.a.d<NewsListBean> {
    public HomeNewsListAdapter(Context context, VideoListListener listener) {
        super(context);
        a(new NewsListAdapterDelegate(listener, true));

        a(new HeadlineItemDelegate(listener, true));

    }
}
