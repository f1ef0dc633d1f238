/*
 * Handles the result of a data request made for ExpertDoctorOrderActivity. When
 * RequestBuilder.checkResponse accepts the response, it casts the payload to
 * IndexHome3InteractorEntity and posts a runnable to the activity's main looper.
 */
package com.caldenex.askxywy.activities;

import android.os.Handler;

import com.caldenex.askxywy.model.entity.IndexHome3InteractorEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import vendor.base.request.callback.DataCallback;

class ExpertDoctorDataCallback implements DataCallback<BaseData> {
    final ExpertDoctorOrderActivity activity;

    ExpertDoctorDataCallback(ExpertDoctorOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseData result) {
        // When checkResponse returns false, nothing is cast and nothing is posted.
        boolean ret = RequestBuilder.checkResponse(activity, result, true);
        if(ret){
            IndexHome3InteractorEntity homeEntity = (IndexHome3InteractorEntity) result.getData();
            // Posts to the main looper because onResult is not assumed to run on the UI thread.
            new Handler(activity.getMainLooper()).post(new NoOpRunnable(this));

        }
    }
}
