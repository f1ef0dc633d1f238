/*
 * Handles the server reply for a complaint sent from ComplainActivity. It first closes the
 * activity's loading dialog if there is one. If RequestBuilder.checkResponse accepts the reply, it
 * returns result code 1 with an empty intent and finishes the activity. Otherwise it shows the
 * reply's message as a short toast, but only when that message is non-empty.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Intent;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ComplainResponseCallback implements ResponseCallback {
    final ComplainActivity complainActivity;

    ComplainResponseCallback(ComplainActivity complainActivity) {
        this.complainActivity = complainActivity;
    }

    @Override
    public void onResponse(BaseData result) {
        if (complainActivity.loadingDialog != null) {
            complainActivity.loadingDialog.dismiss();
        }
        // The activity closes only on an accepted reply, so after a failure the user stays on the
        // form with what they entered.
        if (RequestBuilder.checkResponse(complainActivity, result, true)) {
            Intent intent = new Intent();
            complainActivity.setResult(1, intent);
            complainActivity.finish();
        } else {
            String errorMsg = result.getMsg();
            if (errorMsg != null && errorMsg.length() > 0) {
                IconToastUtils.showShortToast(complainActivity, errorMsg);
            }
        }
    }
}
