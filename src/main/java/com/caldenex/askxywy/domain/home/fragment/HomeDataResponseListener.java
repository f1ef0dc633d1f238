/*
 * Handles the response of a home data request: on a valid response it fills the doctor entry
 * adapter, merges the news list and binds top posts before showing the content; otherwise it shows
 * the empty state.
 */
package com.caldenex.askxywy.domain.home.fragment;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.model.entity.HomeV1Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

class HomeDataResponseListener implements ResponseCallback {
    final HomeFragment_5_1_2 fragment;

    HomeDataResponseListener(HomeFragment_5_1_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // A null response or one rejected by checkResponse skips to the empty state below.
        if (baseData != null && RequestBuilder.checkResponse(this.fragment.getActivity(), baseData, false)) {
            HomeV1Entity homeV1Entity = (HomeV1Entity) baseData.getData();
            List buildDoctorList = this.fragment.buildDoctorList(homeV1Entity);
            this.fragment.entryAdapter.setData(buildDoctorList);
            List<NewsListBean> nbList = this.fragment.buildToplineNews(homeV1Entity);
            // With no news in this response the list already held is shown again as it is, and
            // hasMore is set to false.
            if (nbList == null || nbList.isEmpty()) {
                this.fragment.stopRefreshing();
                this.fragment.onHomeDataLoaded(homeV1Entity);
                this.fragment.showNewsList(this.fragment.newsList);
                this.fragment.bindTopPosts(homeV1Entity);
                this.fragment.hasMore = false;
            } else {
                this.fragment.stopRefreshing();
                this.fragment.onHomeDataLoaded(homeV1Entity);
                // firstPage decides replace versus append: with 3 old items and 5 new ones the
                // list ends with 5 when firstPage is true and 8 when it is false.
                if (this.fragment.firstPage) {
                    this.fragment.newsList.clear();
                }
                this.fragment.newsList.addAll(this.fragment.buildToplineNews(homeV1Entity));
                this.fragment.showNewsList(this.fragment.newsList);
                this.fragment.bindTopPosts(homeV1Entity);
            }
            this.fragment.showContent();
            return;
        }
        this.fragment.showEmptyState();
        this.fragment.stopRefreshing();
    }
}
