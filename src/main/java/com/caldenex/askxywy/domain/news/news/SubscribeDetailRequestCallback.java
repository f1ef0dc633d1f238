/*
 * Feeds article pages into NewsSubscribeDetailActivity from a paged request. onStart posts a
 * dialog runnable to the main looper. onData replaces the activity's articles with the parsed
 * first page, rebinds the adapter and then binds the header. onPageData appends later pages to
 * that same list. The articles field is state that both paths write and the adapter reads.
 */
package com.caldenex.askxywy.domain.news.news;

import android.os.Handler;

import com.caldenex.askxywy.model.entity.MediaDetail1905Entity;
import com.caldenex.askxywy.request.PagedCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;
import java.util.List;

class SubscribeDetailRequestCallback implements PagedCallback {
    final NewsSubscribeDetailActivity activity;

    @Override
    public void onStart() {
        new Handler(activity.getMainLooper()).post(
                new SubscribeDetailDialogRunnable(this));
    }

    @Override
    public int onPageData(HashMap<String, Object> data) {
        // The response map stores each entity under its class name.
        MediaDetail1905Entity e = (MediaDetail1905Entity) data.get(MediaDetail1905Entity.class.getName());
        // Returns 1 after rows are appended, 3 if the entity parsed to no rows, and 2 if the map
        // holds no entity.
        if (e != null) {
            List list = activity.parseArticles(e);
            if (list != null && list.size() > 0) {
                activity.articles.addAll(list);
                activity.detailAdapter.setItems(activity.articles);
                activity.wrapperAdapter.notifyDataChanged();
                return 1;
            } else {
                return 3;
            }
        }
        return 2;
    }

    @Override
    public void onDataInvalid() {
        activity.wrapperAdapter.setLoading(true);
    }

    @Override
    public void onLoadMoreStart() {
    }

    @Override
    public void onError(int code, String msg) {
        activity.hideDialog();
        if (msg != null && msg.length() > 0) {
            IconToastUtils.showShortToast(activity.getApplicationContext(), msg);
        }
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        activity.hideDialog();
        // The first page replaces the list object, and onPageData later appends to this same
        // object, so onData must run before any further page arrives.
        activity.articles =
                activity.parseArticles((MediaDetail1905Entity) data
                        .get(MediaDetail1905Entity.class.getName()));
        activity.detailAdapter.setItems(activity.articles);
        activity.wrapperAdapter.notifyDataChanged();
        activity.bindHeader();
        return 1;
    }

    SubscribeDetailRequestCallback(NewsSubscribeDetailActivity activity) {
        this.activity = activity;
    }
}
