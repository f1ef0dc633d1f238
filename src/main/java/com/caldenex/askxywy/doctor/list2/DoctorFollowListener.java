/*
 * Callback for one follow request, tied to the row position it was made for. On start it shows the
 * loader's progress; on data it dismisses that and reports the position through onFollowed. Errors
 * go to the loader's showError.
 */
package com.caldenex.askxywy.doctor.list2;

import com.caldenex.askxywy.request.DataCallback;

import java.util.HashMap;

class DoctorFollowListener implements DataCallback {
    final DoctorListLoader loader;
    final int position;

    DoctorFollowListener(DoctorListLoader loader, int position) {
        this.loader = loader;
        this.position = position;
    }

    @Override
    public void onStart() {
        loader.showOnMainThread(loader.activity);
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        loader.dismiss();

        if (loader.listener != null) {
            loader.listener.onFollowed(position);
        }

        return 1;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        loader.showError(errorMessage, errorCode, loader.activity);
    }
}
