/*
 * Handles the response of a follow-up home data request; unlike the first-load handler it never
 * shows an empty state, and shows a short toast instead when nothing usable arrives.
 */
package com.caldenex.askxywy.domain.home.fragment;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.model.entity.HomeV1Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

class HomeMoreDataResponseListener implements ResponseCallback {
    final HomeFragment_5_1_2 fragment;

    HomeMoreDataResponseListener(HomeFragment_5_1_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // A null or rejected response only stops the refresh indicator and shows the toast; the
        // lists are left untouched.
        if (baseData == null || !RequestBuilder.checkResponse(this.fragment.getActivity(), baseData, false)) {
            this.fragment.stopRefreshing();
            ToastUtils.showShortText(XywyApp.getAppContext(), "没有获取到更多数据");
        } else {
            HomeV1Entity homeV1Entity = (HomeV1Entity) baseData.getData();
            List buildDoctorList = this.fragment.buildDoctorList(homeV1Entity);
            this.fragment.entryAdapter.setData(buildDoctorList);
            List<NewsListBean> nbList = this.fragment.buildToplineNews(homeV1Entity);
            // An empty news result still replaces the doctor entries above but leaves the news
            // list and hasMore as they were.
            if (nbList == null || nbList.isEmpty()) {
                this.fragment.stopRefreshing();
                ToastUtils.showShortText(XywyApp.getAppContext(), "没有获取到更多数据");
            } else {
                this.fragment.stopRefreshing();
                this.fragment.onHomeDataLoaded(homeV1Entity);
                // With firstPage false the new news is appended after the items already in the
                // list.
                if (this.fragment.firstPage) {
                    this.fragment.newsList.clear();
                }
                this.fragment.newsList.addAll(this.fragment.buildToplineNews(homeV1Entity));
                this.fragment.showNewsList(this.fragment.newsList);
            }
            // Top posts are rebound for every valid response, whether or not it carried news.
            this.fragment.bindTopPosts(homeV1Entity);
        }
    }
}
