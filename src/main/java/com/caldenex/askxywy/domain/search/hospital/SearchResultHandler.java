/*
 * Receives the query-finished message and shows HospitalDbManager's shared result. A non-empty
 * list goes to the activity's adapter and marks the load as succeeded, while an empty one only
 * switches the view to its failed state.
 */
package com.caldenex.askxywy.domain.search.hospital;

import android.os.Handler;
import android.os.Message;

import com.caldenex.askxywy.model.entity.hospitalEntityData;

import java.util.ArrayList;

class SearchResultHandler extends Handler {
    final SearchHospitalActivity activity;

    SearchResultHandler(SearchHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        ArrayList<hospitalEntityData.hospitalEntity> result = HospitalDbManager.getInstance().hospitals;
        if (result != null && result.size() > 0) {
            activity.mMainView.setLoadSucceeded(true);
            activity.hospitalAdapter.setHospitals(result);
        } else {
            activity.mMainView.setLoadSucceeded(false);
        }
    }
}
