/*
 * Fills the patient list on PatientDetailInfoActivity from a MinePatientListEntity response. The
 * response is converted through the activity's convertToPatients before it goes to the adapter.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PatientDetailInfoResponseCallback implements ResponseCallback{

    private final PatientDetailInfoActivity activity;

    PatientDetailInfoResponseCallback(PatientDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        if (RequestBuilder.checkResponse(activity, response, true)) {
            MinePatientListEntity entity = (MinePatientListEntity) response.getData();
            activity.adapter.setPatients(activity.convertToPatients(entity));
            // The success view follows setPatients, so the list already has its data when shown; a
            // failed check shows the error view instead.
            activity.showSuccessView();
        } else {
            activity.showErrorView();
        }
    }
}
