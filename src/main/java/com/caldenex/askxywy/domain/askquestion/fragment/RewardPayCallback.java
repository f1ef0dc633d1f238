/*
 * Handles the reward money options response. On success it converts the returned list into the
 * fragment's moneyOptions array, then builds the views and shows the content. On failure it
 * switches the fragment to its load-failed state.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import com.caldenex.askxywy.model.entity.RewardPayMoneyEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class RewardPayCallback implements ResponseCallback {

    RewardPayCallback(RewardCommitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseData data) {
        if (RequestBuilder.checkResponse(fragment.getContext(), data,
                true)) {
            RewardPayMoneyEntity entity =
                    (RewardPayMoneyEntity) data.getData();
            // moneyOptions is assigned before initView and showContent are called.
            fragment.moneyOptions = fragment.listToArray(entity.getData());
            fragment.initView();
            fragment.showContent();
        } else {
            fragment.showLoadFailed();
        }
    }


    final RewardCommitFragment fragment;
}
