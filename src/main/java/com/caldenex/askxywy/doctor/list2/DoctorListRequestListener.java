/*
 * Callback for the followed-doctors request. On start it shows the loader's progress. On data it
 * dismisses that, converts the response through addDoctors and passes the loader's whole list to
 * onDoctorsLoaded. Errors go to showError.
 */
package com.caldenex.askxywy.doctor.list2;

import com.caldenex.askxywy.model.entity.FollowedDoctorList1825Entity;
import com.caldenex.askxywy.request.DataCallback;

import java.util.HashMap;

class DoctorListRequestListener implements DataCallback {
    final DoctorListLoader loader;

    DoctorListRequestListener(DoctorListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onStart() {
        loader.showOnMainThread(loader.activity);
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        loader.dismiss();

        // The parsed entity is looked up by the fully qualified name of the same class that
        // loadDoctors passes to DataRequestTask.
        FollowedDoctorList1825Entity doctors =
                (FollowedDoctorList1825Entity) data.get(FollowedDoctorList1825Entity.class.getName());
        loader.addDoctors(doctors);

        if (loader.listener != null) {
            loader.listener.onDoctorsLoaded(loader.doctors);
        }

        return 1;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        loader.showError(errorMessage, errorCode, loader.activity);
    }
}
