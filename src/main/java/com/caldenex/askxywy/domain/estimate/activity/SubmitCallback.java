/*
 * Handles the reply to the rating request sent by DoctorServiceEstimateActivity.submit. It closes
 * the loading dialog first. When RequestBuilder.checkResponse accepts the reply, it shows a
 * success toast and finishes the activity; otherwise it shows the reply's message, if there is
 * one.
 */
package com.caldenex.askxywy.domain.estimate.activity;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class SubmitCallback implements ResponseCallback {
    final DoctorServiceEstimateActivity activity;

    SubmitCallback(DoctorServiceEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        // The dialog is dismissed before the check, so it closes on both outcomes.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (RequestBuilder.checkResponse(activity, response, true)) {
            IconToastUtils.showShortToast(activity, "评价成功");
            Intent ret = new Intent();
            // The starting activity receives RESULT_CANCELED with an empty Intent before this screen
            // closes.
            activity.setResult(Activity.RESULT_CANCELED, ret);
            activity.finish();
        } else {
            String errorMsg = response.getMsg();
            // A null or empty message shows no toast, so the failure is silent.
            if (errorMsg != null && errorMsg.length() > 0) {
                IconToastUtils.showShortToast(activity, errorMsg);
            }
        }
    }
}
