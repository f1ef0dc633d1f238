/*
 * Shows NewsListBean rows in a RecyclerView through MultiItemAdapter, which dispatches each item
 * to one of three registered delegates: NoPhotoNewsDelegate, TwoPhotoNewsDelegate or
 * ThreePhotoNewsDelegate, each binding its own row layout.
 */
package com.caldenex.askxywy.news.adapter;

import android.content.Context;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.list.NoPhotoNewsDelegate;
import com.caldenex.askxywy.news.list.ThreePhotoNewsDelegate;
import com.caldenex.askxywy.news.list.TwoPhotoNewsDelegate;

import lib.recycler.adapter.multi.MultiItemAdapter;

public class MultiNewsAdapter extends MultiItemAdapter<NewsListBean> {

    public MultiNewsAdapter(Context context, VideoListListener videoListListener, boolean isLowVersion) {
        super(context);
        this.addItemDelegate(new NoPhotoNewsDelegate());
        this.addItemDelegate(new TwoPhotoNewsDelegate());
        this.addItemDelegate(new ThreePhotoNewsDelegate());
    }
}
