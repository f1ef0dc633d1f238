/*
 * Receives the result of a refresh request for ExpertDoctorOrderActivity and, whatever the
 * response check decides, ends the pull-to-refresh state of the activity's refreshView.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.IndexHome3InteractorEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;

import vendor.base.request.callback.DataCallback;

class ExpertDoctorRefreshCallback implements DataCallback<BaseData> {
    final ExpertDoctorOrderActivity expertDoctorOrderActivity;

    ExpertDoctorRefreshCallback(ExpertDoctorOrderActivity expertDoctorOrderActivity) {
        this.expertDoctorOrderActivity = expertDoctorOrderActivity;
    }

    @Override
    public void onResult(BaseData data) {
        if (RequestBuilder.checkResponse(expertDoctorOrderActivity, data, true)) {
            IndexHome3InteractorEntity indexHome3InteractorEntity = (IndexHome3InteractorEntity) data.getData();
        }
        // This runs outside the check, so the refresh indicator stops on a failed response as well
        // as on a passing one.
        expertDoctorOrderActivity.refreshView.setRefreshing(false);
    }
}
