/*
 * Loads the followed-media list into NewsSubscribeActivity from a paged request. onStart posts a
 * dialog runnable to the main looper. onData sets the first page and toggles the empty view.
 * onPageData appends later pages to the adapter's current items. onError hides the dialog, shows
 * the empty view and toasts any message.
 */
package com.caldenex.askxywy.domain.news.news;

import android.os.Handler;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.FollowedMediaList1906Entity;
import com.caldenex.askxywy.request.PagedCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;
import java.util.List;

class SubscribeRequestCallback implements PagedCallback {
    final NewsSubscribeActivity activity;

    @Override
    public void onStart() {
        new Handler(activity.getMainLooper()).post(
                new SubscribeDialogRunnable(this));
    }

    @Override
    public int onPageData(HashMap<String, Object> data) {
        // The response map stores the entity under its class name.
        FollowedMediaList1906Entity entity = (FollowedMediaList1906Entity) data.get(FollowedMediaList1906Entity.class.getName());
        // Returns 1 after rows are appended, 3 if parsing produced no rows, and 2 if the entity is
        // absent.
        if (entity != null) {
            List list = activity.parseSubscriptions(entity);
            if (list != null && list.size() > 0) {
                // Rows are added to the list returned by getItems, the one onData set through
                // setItems.
                activity.adapter.getItems().addAll(list);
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
    public void onError(int code, String msg) {
        activity.hideDialog();
        // The empty view is shown on every error, even when earlier pages already filled the list.
        activity.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        if (msg != null && msg.length() > 0) {
            IconToastUtils
                    .showShortToast(activity.getApplicationContext(), msg);
        }
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        activity.hideDialog();
        List list = activity.parseSubscriptions((FollowedMediaList1906Entity) data
                .get(FollowedMediaList1906Entity.class.getName()));
        // An empty first page skips setItems, so the adapter keeps its previous items and only the
        // empty view is shown.
        if (list.size() > 0) {
            activity.findViewById(R.id.empty_view).setVisibility(View.GONE);
            activity.adapter.setItems(list);
            activity.wrapperAdapter.notifyDataChanged();
        } else {
            activity.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }
        return 1;
    }

    @Override
    public void onLoadMoreStart() {

    }

    SubscribeRequestCallback(NewsSubscribeActivity activity) {
        this.activity = activity;
    }
}
