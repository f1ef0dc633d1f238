/*
 * Applies a video-list response to NewsVideoItemFragment once ApiSigner.checkResponse accepts it.
 * Non-empty data clears the footer's loading flag and then either replaces the adapter data on
 * page 1 or appends it on later pages. An empty page sets the loading flag to true.
 */
package com.caldenex.askxywy.domain.news.video;

import com.caldenex.askxywy.model.entity.VideoListEntity;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.service.network.ApiSigner;

class VideoListResponseListener implements ResponseCallback {
    final NewsVideoItemFragment fragment;

    @Override
    public void onResponse(BaseData baseData) {
        // A rejected response changes nothing in the fragment.
        if (ApiSigner.checkResponse(fragment.getActivity(),
                baseData, true)) {
            fragment.onHide();
            VideoListEntity entity = (VideoListEntity) baseData.getData();
            if(entity.getData().size()>0){
                fragment.loadMoreAdapter.setLoading(false);
                // With page 3 the items are appended; after a refresh resets page to 1, they
                // replace the list.
                if(fragment.page==1) {
                    fragment.adapter.setData(entity.getData());
                    fragment.loadMoreAdapter.notifyDataChanged();
                } else {
                    fragment.adapter.addData(entity.getData());
                    fragment.loadMoreAdapter.notifyDataChanged();
                }
            } else {
                fragment.loadMoreAdapter.setLoading(true);
            }
        }
    }

    VideoListResponseListener(NewsVideoItemFragment fragment) {
        this.fragment = fragment;
    }
}
