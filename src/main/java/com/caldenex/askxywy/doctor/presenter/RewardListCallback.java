/*
 * Receives the reward-list reply for DoctorRewardPresenter. It shows the loading indicator on
 * start. On data it hides the indicator, parses the entity with parseRewardList and hands the rows
 * to the listener. On failure it passes the error to showError.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.module.doctor.model.OrderInfo;
import com.caldenex.askxywy.model.entity.DoctorReward1771Entity;
import com.caldenex.askxywy.request.DataCallback;

import java.util.HashMap;
import java.util.List;

class RewardListCallback implements DataCallback {
    final DoctorRewardPresenter presenter;

    RewardListCallback(DoctorRewardPresenter doctorRewardPresenter) {
        presenter = doctorRewardPresenter;
    }

    @Override
    public void onStart() {
        presenter.showOnMainThread(presenter.activity);
    }

    @Override
    public int onData(HashMap<String, Object> map) {
        // The indicator is dismissed before parsing, so it goes away even when the list comes back
        // empty.
        presenter.dismiss();
        DoctorReward1771Entity entity = (DoctorReward1771Entity) map
                .get(DoctorReward1771Entity.class
                        .getName());

        List<OrderInfo> orderInfoList = presenter.parseRewardList(entity);

        // With no listener, the parsed rows are dropped.
        if (presenter.listener != null) {
            presenter.listener.showRewardList(orderInfoList);
        }
        return 1;

    }

    @Override
    public void onError(int i, String s) {
        presenter.showError(s, i, presenter.activity);
    }
}
