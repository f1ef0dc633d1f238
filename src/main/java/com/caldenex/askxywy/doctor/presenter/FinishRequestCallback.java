/*
 * Request callback for the owning presenter. On start it calls showOnMainThread with the
 * presenter's activity. On data it dismisses and notifies the presenter's optional listener. On
 * error it passes the message and code to showError.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.request.DataCallback;

import java.util.HashMap;

class FinishRequestCallback implements DataCallback {
    final DoctorCardPresenter owner;

    FinishRequestCallback(DoctorCardPresenter doctorCardPresenter) {
        this.owner = doctorCardPresenter;
    }

    @Override
    public int onData(HashMap<String, Object> params) {
        this.owner.dismiss();
        if (owner.listener != null) {
            this.owner.listener.onDataLoaded();
        }
        // Returns 1 whether or not a listener was present.
        return 1;
    }

    @Override
    public void onError(int i, String msg) {
        this.owner.showError(msg, i, this.owner.activity);
    }

    @Override
    public void onStart() {
        this.owner.showOnMainThread(this.owner.activity);
    }
}
