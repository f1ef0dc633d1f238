/*
 * Holds NewsTagInfo items drawn by a single NewsItemDelegate and offers ways to append to or
 * replace the backing datas list.
 */
package com.caldenex.askxywy.news.adapter;

import android.content.Context;

import com.caldenex.askxywy.domain.news.model.NewsTagInfo;
import com.caldenex.askxywy.news.list.NewsItemDelegate;

import java.util.ArrayList;
import java.util.List;

import lib.recycler.adapter.multi.MultiItemAdapter;

public class NewsAdapter extends MultiItemAdapter<NewsTagInfo> {
    public NewsAdapter(Context context) {
        super(context, null);
        // The list is created up front, so appendItems, which skips work when datas is null, has a
        // target from the start.
        this.datas = new ArrayList();
        addItemDelegate(new NewsItemDelegate());
    }


    public void appendItems(List<NewsTagInfo> list) {
        // A null or empty list leaves datas untouched.
        if (list != null && list.size() > 0 && this.datas != null) {
            this.datas.addAll(list);
        }
    }

    /**
     * The list must be non-null, because addAll throws on null; neither method notifies the
     * adapter, so callers refresh the view themselves.
     */
    public void replaceItems(List<NewsTagInfo> list) {
        if (this.datas != null) {
            this.datas.clear();
            this.datas.addAll(list);
        } else {
            this.datas = new ArrayList();
            this.datas.addAll(list);
        }
    }
}
