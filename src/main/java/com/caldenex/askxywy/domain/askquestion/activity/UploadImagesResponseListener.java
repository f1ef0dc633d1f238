/*
 * Handles the image upload reply on the update question screen. Success starts a new thread
 * running QuestionSubmitRunnable, which sends the question with the uploaded URLs. Failure closes
 * the loading dialog if there is one and shows the server message as a toast.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Dialog;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class UploadImagesResponseListener implements ResponseCallback {
    final UpdateQuestionActivity activity;

    UploadImagesResponseListener(UpdateQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (RequestBuilder.checkResponse(activity, baseData, false)) {
            // 开始处理
            new Thread(new QuestionSubmitRunnable(this)).start();
        } else {
            Dialog dialog = activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(activity, msg);
            }
        }
    }
}
