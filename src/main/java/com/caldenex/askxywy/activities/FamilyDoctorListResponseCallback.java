/*
 * Handles each family doctor list response and uses the activity's page to tell the first page
 * from later ones. Page 1 builds a new adapter and later pages append to it. A failed later page
 * rolls page back so the next load asks for it again.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.adapters.FamilyDocListAdapter;
import com.caldenex.askxywy.model.entity.FamilyDocListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class FamilyDoctorListResponseCallback implements ResponseCallback{

    private final FamilyDoctorListActivity activity;

    FamilyDoctorListResponseCallback(FamilyDoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        // The success view is shown before the response is checked, so it appears on failure too.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, response, true)) {
            FamilyDocListEntity entity = (FamilyDocListEntity) response.getData();
            // A checked response with a non-empty list marks the load as succeeded.
            if (entity.getData().getList().size() > 0) {
                activity.mMainView.setLoadSucceeded(true);
                if (activity.page == 1) {
                    activity.docListAdapter = new FamilyDocListAdapter(entity.getData().getList(), activity);
                    activity.mMainView.setMainAdapter(activity.docListAdapter);
                } else {
                    activity.docListAdapter.addItems(entity.getData().getList());
                }
                activity.mMainView.mMainLV.onLoadComplete();
            } else {
                // An empty later page ends the loading indicator and then calls setLoading(true);
                // page is not lowered here, unlike the failure branch.
                if (activity.page > 1) {
                    activity.mMainView.mMainLV.onLoadComplete();
                    activity.mMainView.mMainLV.setLoading(true);
                } else {
                    // Only an empty first page, or a failed check of the first page, switches
                    // the list to the no-data state.
                    activity.mMainView.setLoadSucceeded(false);
                }
            }
        } else {
            if (activity.page > 1) {
                // If page 3 fails, page drops to 2, and the next onLoadMore asks for 3 again.
                activity.page--;
                activity.mMainView.mMainLV.onLoadComplete();
            } else {
                activity.mMainView.setLoadSucceeded(false);
            }
        }
    }
}
