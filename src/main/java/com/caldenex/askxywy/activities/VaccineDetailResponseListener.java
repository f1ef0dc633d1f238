/*
 * Handles the vaccine detail reply. When RequestBuilder.checkResponse accepts it, the detail is
 * logged by id and passed to the activity's fillDetail; a rejected reply changes nothing here.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.VaccineDetailBean;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import lib.base.log.LogUtils;

class VaccineDetailResponseListener implements ResponseCallback {
    final VaccineDetailActivity activity;

    VaccineDetailResponseListener(VaccineDetailActivity vaccineDetailActivity) {
        activity = vaccineDetailActivity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            VaccineDetailBean vaccineDetailBean = (VaccineDetailBean) baseData.getData();
            // getData() must be non-null, since its id is read before fillDetail.
            LogUtils.log(vaccineDetailBean.getData().id);
            activity.fillDetail(vaccineDetailBean.getData());
        }
    }
}
