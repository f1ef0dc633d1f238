/*
 * Handles the doctor-search reply for DoctorSearchActivity, using the activity's page counter to
 * choose between replacing the list and appending to it. Page 1 builds a new adapter and installs
 * it, while later pages add their items to the existing adapter. An empty or failed result either
 * marks the whole load failed (page 1) or only ends the paging state of the list.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.adapters.DoctorSearchAdapter;
import com.caldenex.askxywy.model.entity.DoctorSearchResultEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class DoctorSearchResponseListener implements ResponseCallback {
    final DoctorSearchActivity activity;

    DoctorSearchResponseListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        // The success view is shown before the response is checked, so the loading state ends on
        // every path below.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, response, true)) {
            DoctorSearchResultEntity data = (DoctorSearchResultEntity) response.getData();
            if (data.getData() == null || data.getData().getItems() == null || data.getData().getItems().size() <= 0) {
                // From page 2 on, an empty result leaves the rows already shown and only ends the
                // list's loading state.
                if (activity.page > 1) {
                    activity.mMainView.mMainLV.loadComplete();
                    activity.mMainView.mMainLV.setLoading(true);
                } else {
                    activity.mMainView.setLoadSucceeded(false);
                }
                return;
            }

            activity.mMainView.setLoadSucceeded(true);
            if (activity.page == 1) {
                activity.searchAdapter = new DoctorSearchAdapter(data.getData().getItems(), activity);
                activity.mMainView.setMainAdapter(activity.searchAdapter);
            } else {
                activity.searchAdapter.addItems(data.getData().getItems());
            }
            activity.mMainView.mMainLV.loadComplete();
        } else if (activity.page > 1) {
            // A failed later page steps page back by one, e.g. a failed page 3 leaves page at 2,
            // and the rows already shown stay.
            activity.page--;
            activity.mMainView.mMainLV.loadComplete();
        } else {
            activity.mMainView.setLoadSucceeded(false);
        }
    }
}
