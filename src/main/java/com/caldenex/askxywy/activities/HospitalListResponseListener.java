/*
 * Handles one hospital-list page response for HospitalListActivity by writing straight into the
 * activity's views, adapter and pageIndex. It always switches to the success view first, then lets
 * RequestBuilder.checkResponse decide whether the response is usable. Page 1 installs a new
 * HospitalListAdapter and later pages append to it, so mainAdapter must already exist from a
 * page-1 response before pageIndex goes above 1. On page 1, empty or failed results show
 * load_failed_view; on later pages they only end the load-more state.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.adapters.HospitalListAdapter;
import com.caldenex.askxywy.model.entity.HospitalBean;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class HospitalListResponseListener implements ResponseCallback {
    final HospitalListActivity activity;

    HospitalListResponseListener(HospitalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData dataResponse) {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, dataResponse, true)) {
            HospitalBean bean = (HospitalBean) dataResponse.getData();
            // A null data object, a null list and an empty list all take the empty branch below.
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                activity.load_failed_view.setVisibility(View.GONE);
                if (activity.pageIndex == 1) {
                    activity.mainAdapter = new HospitalListAdapter(bean.getData().getList(), activity);
                    activity.mainLV.setAdapter(activity.mainAdapter);
                } else {
                    activity.mainAdapter.addHospitals(bean.getData().getList());
                }
                activity.mainLV.onLoadComplete();
            } else {
                // a later page came back empty: no more data to load
                if (activity.pageIndex > 1) {
                    activity.mainLV.onLoadComplete();
                    activity.mainLV.setLoading(true);
                } else {
                    activity.load_failed_view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A failed first page shows the failure view; a failed later page ends loading and restores the index.
            if (activity.pageIndex > 1) {
                activity.pageIndex--;
                activity.mainLV.onLoadComplete();
            } else {
                activity.load_failed_view.setVisibility(View.VISIBLE);
            }
        }
    }

}
