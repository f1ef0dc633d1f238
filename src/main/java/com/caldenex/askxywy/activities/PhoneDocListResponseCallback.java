/*
 * Applies one page of the phone doctor list response: page 1 replaces the adapter data, later
 * pages append to it, and an empty or failed result hides the content or ends paging.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.PhoneDocListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PhoneDocListResponseCallback implements ResponseCallback {
    final PhoneDocListActivity activity;

    PhoneDocListResponseCallback(PhoneDocListActivity phoneDocListActivity) {
        this.activity = phoneDocListActivity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // The success view is shown before the check, so even a failed response leaves it up, with
        // the content hidden below.
        this.activity.showSuccessView();
        if (RequestBuilder.checkResponse(this.activity, baseData, true)) {
            PhoneDocListEntity phoneDocListEntity = (PhoneDocListEntity) baseData.getData();
            if (phoneDocListEntity.getData().getList().size() > 0) {
                this.activity.mMainView.setContentVisible(true);
                if (this.activity.pageNo == 1) {
                    this.activity.doctorAdapter.replaceData(phoneDocListEntity.getData().getList());
                    this.activity.doctorAdapter.setPriceFilter(this.activity.cityName);
                    // isLoading guards the one-time setMainAdapter call; on later page-1 loads,
                    // once it is false, only the data in the attached adapter is replaced.
                    if (this.activity.isLoading) {
                        this.activity.isLoading = false;
                        this.activity.mMainView.setMainAdapter(this.activity.doctorAdapter);
                    }
                } else {
                    // Here the price filter from cityName is set before appending, while on page 1
                    // it is set after replacing.
                    this.activity.doctorAdapter.setPriceFilter(this.activity.cityName);
                    this.activity.doctorAdapter.addData(phoneDocListEntity.getData().getList());
                }
                this.activity.mMainView.mMainLV.loadComplete();
            } else if (this.activity.pageNo > 1) {
                // no more pages
                this.activity.mMainView.mMainLV.loadComplete();
                // This setLoading(true) is undone by setLoading(false) when the filter initializer
                // resets the list to page 1.
                this.activity.mMainView.mMainLV.setLoading(true);
            } else {
                // An empty first page hides the content.
                this.activity.mMainView.setContentVisible(false);
            }
        } else {
            this.activity.mMainView.setContentVisible(false);
        }
    }
}
