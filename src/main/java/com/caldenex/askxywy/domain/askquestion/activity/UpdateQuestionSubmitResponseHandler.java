/*
 * Handles the submit response of the update flow. On failure, the loading dialog is dismissed and
 * any non-empty message is toasted.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.request.XywyBaseEntity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class UpdateQuestionSubmitResponseHandler implements ResponseCallback {
    final UpdateQuestionActivityV1 activity;

    UpdateQuestionSubmitResponseHandler(UpdateQuestionActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(com.caldenex.component.datarequest.neworkWrapper.BaseData result) {
        if (XywyBaseEntity.checkResponse(activity, result, false)) {
            // The task blocks until the upload condition is signalled, so it runs on its own
            // thread rather than stalling this callback's thread. The loading dialog is left open
            // on this path.
            new Thread(new UploadPicturesTask(this)).start();
        } else {
            android.app.Dialog loadingDialog = activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            String message = result.getMsg();
            if (message != null && message.length() > 0) {
                IconToastUtils.showShortToast(activity, message);
            }
        }
    }
}
