/*
 * Renders NewsListBean items with SimpleNewsItemDelegate as its only delegate; setItems swaps the
 * whole contents of the datas list in place.
 */
package com.caldenex.askxywy.news.adapter;

import android.content.Context;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.list.SimpleNewsItemDelegate;

import java.util.ArrayList;
import java.util.List;

import lib.recycler.adapter.multi.MultiItemAdapter;

public class SimpleNewsAdapter extends MultiItemAdapter<NewsListBean> {
    public SimpleNewsAdapter(Context context) {
        super(context,null);
        this.datas = new ArrayList();
        addItemDelegate(new SimpleNewsItemDelegate());
    }

    /**
     * The list must be non-null, since addAll throws on null, and the adapter is not notified
     * here, so callers refresh the view.
     */
    public void setItems(List<NewsListBean> list) {
        if (this.datas != null) {
            this.datas.clear();
            this.datas.addAll(list);
        } else {
            this.datas = new ArrayList();
            this.datas.addAll(list);
        }
    }
}
