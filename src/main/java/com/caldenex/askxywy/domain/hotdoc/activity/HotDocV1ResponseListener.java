/*
 * Handles the hot doctor list response for HotDocListActivityV1. It shows the success view, then
 * checks the response with RequestBuilder.checkResponse. A passing response with a non-empty list
 * installs a new PopularDepartmentListAdapter on choiceListView and ends the list's loading state.
 * An empty list or a failed check marks the load as failed.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import com.caldenex.askxywy.adapters.PopularDepartmentListAdapter;
import com.caldenex.askxywy.model.entity.DoctorHot1765Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 获取热门医生列表回调
 */
class HotDocV1ResponseListener implements ResponseCallback {

    final HotDocListActivityV1 activity;

    HotDocV1ResponseListener(HotDocListActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData responseData) {
        // The success view is shown before the check, so it appears for every response, including
        // ones that fail.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, responseData, true)) {

            DoctorHot1765Entity entity = (DoctorHot1765Entity) responseData.getData();
            if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                activity.choiceListView.setLoadSucceeded(true);
                activity.departmentAdapter = new PopularDepartmentListAdapter(activity.toDoctorBeans(entity), activity);
                activity.choiceListView.setMainAdapter(activity.departmentAdapter);
                activity.choiceListView.mMainLV.onLoadComplete();
            } else {
                activity.choiceListView.setLoadSucceeded(false);
            }


        } else {
            activity.choiceListView.setLoadSucceeded(false);
        }
    }
}
