/*
 * Finishes PatientDetailEditActivity and shows its success view when the response passes
 * RequestBuilder.checkResponse. Otherwise it shows the error view and leaves the activity running.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PatientDetailResponseCallback implements ResponseCallback{

    private final PatientDetailEditActivity activity;

    PatientDetailResponseCallback(PatientDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        if (RequestBuilder.checkResponse(activity, response, true)) {
            activity.finish();
            activity.showSuccessView();
        } else {
            activity.showErrorView();
        }

    }
}
