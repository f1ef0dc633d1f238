/*
 * Request callback that loads a doctor detail page into the owning presenter. On start it calls
 * showOnMainThread. On data it dismisses, binds the entity, then pushes the presenter's doctor,
 * rewards, evaluations and questions to its listener. On error it forwards the message and code to
 * showError.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.model.entity.DoctorDetailPage1822Entity;
import com.caldenex.askxywy.request.DataCallback;

import java.util.HashMap;

class ResultRequestCallback implements DataCallback {
    final DoctorCardPresenter owner;

    ResultRequestCallback(DoctorCardPresenter doctorCardPresenter) {
        this.owner = doctorCardPresenter;
    }

    @Override
    public int onData(HashMap<String, Object> params) {
        this.owner.dismiss();
        // The result map keys the entity by its class's full name; a missing key gives null, which
        // is passed to bindDoctorData unchanged.
        DoctorDetailPage1822Entity entity = (DoctorDetailPage1822Entity) params.get(DoctorDetailPage1822Entity.class.getName());
        this.owner.bindDoctorData(entity);
        if (owner.listener != null) {
            this.owner.listener.showDoctor(this.owner.doctorBean);
            this.owner.listener.showRewards(this.owner.rewards);
            this.owner.listener.showEvaluations(this.owner.evaluations);
            this.owner.listener.showQuestions(this.owner.questions);
        }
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
