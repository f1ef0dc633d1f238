/*
 * Handles the reply to the first live-video request. A passing reply with at least one video
 * converts the entity to the fragment's video list, fills the adapter and attaches the load-more
 * wrapper. A failing reply only dismisses the dialog.
 */
package com.caldenex.askxywy.fragments;

import com.caldenex.askxywy.model.entity.LiveUserLivelistInteractorEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import vendor.base.request.callback.DataCallback;

import java.util.List;

/**
 * 第1次加载回调
 */
class LiveShowFirstPageCallback implements DataCallback<BaseData> {
    final LiveShowRecordListFragment fragment;

    LiveShowFirstPageCallback(LiveShowRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseData result) {
        // The check uses the fragment's context, and only a passing reply reaches the cast below.
        if (RequestBuilder.checkResponse(fragment.getContext(), result, true)) {
            final LiveUserLivelistInteractorEntity entity = (LiveUserLivelistInteractorEntity) result.getData();
            final List<LiveUserLivelistInteractorEntity.DataBean> videoList = entity.getData();

            // A null or empty video list keeps the current adapter data and adapter.
            if (videoList != null && videoList.size() > 0) {
                fragment.videos = fragment.toVideoList(entity);
                fragment.adapter.setData(fragment.videos);
                // The wrapper is attached only when the first page has videos, so an empty first
                // page gets no load-more.
                fragment.recyclerView.setAdapter(fragment.loadMoreHelper);
            }
            // The view is refreshed for every passing reply, empty or not.
            fragment.refreshView();
        } else {
            fragment.dismissDialog();
        }
    }
}
