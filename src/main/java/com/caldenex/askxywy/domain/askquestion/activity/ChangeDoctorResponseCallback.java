/*
 * Handles the server reply to a request sent from ChangeDoctorList. It first closes that
 * activity's loading dialog if it is showing. If the response passes the check, it reopens the
 * question screen for the activity's question id, returns result code 1 and finishes. Otherwise it
 * shows the server message as a short toast when the message is non-empty.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Dialog;
import android.content.Intent;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ChangeDoctorResponseCallback implements ResponseCallback {
    final ChangeDoctorList activity;

    ChangeDoctorResponseCallback(ChangeDoctorList activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(BaseData data) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // Passing true lets checkResponse report problems itself. Only a passing response launches
        // AskQuestionActivityNew with flag 1 and closes the list with result 1, so the caller can
        // tell the request went through.
        if (RequestBuilder.checkResponse(activity, data,true)) {
            AskQuestionActivityNew.launchWithFlag(activity, activity.mQid, "", 1);
            Intent intent = new Intent();
            activity.setResult(1, intent);
            activity.finish();
        } else {
            // A failed response with a null or empty message closes the dialog and shows nothing
            // else.
            String msg = data.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(activity, msg);
            }
        }
    }
}
