/*
 * Lists VideoListEntity.DataEntity rows through VideoListDelegate, which is handed this adapter;
 * the public viewListener field holds a LoadMoreFooterAdapter set through setViewListener and
 * stays null until that call.
 */
package com.caldenex.askxywy.news.adapter;

import android.content.Context;

import com.caldenex.askxywy.news.list.VideoListDelegate;
import com.caldenex.askxywy.model.entity.VideoListEntity;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;

import lib.recycler.adapter.multi.MultiItemAdapter;

public class VideoListAdapter extends MultiItemAdapter<VideoListEntity.DataEntity> {
    public VideoListAdapter(Context context) {
        super(context);
        this.addItemDelegate(new VideoListDelegate(this));
    }

    public LoadMoreFooterAdapter viewListener;

    public void setViewListener(LoadMoreFooterAdapter viewListener) {
        this.viewListener = viewListener;
    }
}
