/*
 * Merges one extra page of live videos into the fragment and advances its page counter. A passing
 * reply with videos is converted, appended and counted. An empty passing reply turns the loading
 * indicator on. A failing reply changes nothing.
 */
package com.caldenex.askxywy.fragments;

import com.caldenex.askxywy.model.entity.LiveUserLivelistInteractorEntity;
import com.caldenex.askxywy.model.entity.VideoShowBean;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import vendor.base.request.callback.DataCallback;

import java.util.List;

/**
 * 分页加载回调
 */
class LiveShowPageCallback implements DataCallback<BaseData> {
    final LiveShowLoadMoreTask loader;

    LiveShowPageCallback(LiveShowLoadMoreTask loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(BaseData result) {

        // It reaches the fragment through the task and its listener.
        if (RequestBuilder.checkResponse(loader.listener.fragment.getContext(), result, true)) {

            final LiveUserLivelistInteractorEntity entity = (LiveUserLivelistInteractorEntity) result.getData();
            final List<LiveUserLivelistInteractorEntity.DataBean> videoList = entity.getData();

            // A null or empty page leaves page unchanged, so the next load asks for the same
            // number again.
            if (videoList == null || videoList.size() <= 0) {
                // An empty page sets the loading indicator visible.
                loader.listener.fragment.setLoadingVisible(true);
            } else {
                final List<VideoShowBean> toLoad = loader.listener.fragment.toVideoList(entity);
                loader.listener.fragment.appendVideos(toLoad);
                // The counter moves only after the append: from page 1, the request asks for 2,
                // and a non-empty reply sets page to 2, so the next request asks for 3.
                loader.listener.fragment.page += 1;
            }
        }
    }
}
