package com.caldenex.askxywy.domain.hotdoc.activity;

import com.caldenex.askxywy.adapters.PopularDepartmentListAdapter;
import com.caldenex.askxywy.model.entity.DoctorHot1765Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 聘医生列表响应回调
 */

class DoctorListResponseHandler implements ResponseCallback {
    final HotDocListActivity activity;

    DoctorListResponseHandler(HotDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData doctorHot1765EntityBaseData) {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, doctorHot1765EntityBaseData, true)) {
            DoctorHot1765Entity hotdocEntity = (DoctorHot1765Entity) doctorHot1765EntityBaseData
                    .getData();
            // The entity's data object must be non-null; only the list inside it is checked for
            // null and emptiness.
            if (null != hotdocEntity.getData().getList() && hotdocEntity.getData().getList().size() > 0) {
                activity.choiceListView.setLoadSucceeded(true);
                // DoctorItemClickListener reads rows from this field, so taps resolve against the
                // adapter built here.
                activity.departmentAdapter = new PopularDepartmentListAdapter(
                        activity.toDoctorBeans(hotdocEntity),
                        activity);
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
