/*
 * Runs on the worker thread that UploadImagesResponseListener starts after the upload succeeds. It
 * waits on the "CONDITION_UPLOAD_PIC" key, joins the uploaded URLs with '|' and submits the
 * trimmed question text and pictures for the activity's order.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.util.KeyedWaitManager;

/**
 * 提交问题
 */
class QuestionSubmitRunnable implements Runnable {
    final UploadImagesResponseListener listener;

    QuestionSubmitRunnable(UploadImagesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        KeyedWaitManager.getInstance().awaitKey("CONDITION_UPLOAD_PIC");

        String pics = "";
        if (listener.activity.uploadedUrls.size() > 0) {
            for (String url : listener.activity.uploadedUrls) {
                pics += url + "|";
            }
            // Drops the trailing '|'. For example, URLs a and b build "a|b|", which becomes "a|b".
            pics = pics.substring(0, pics.length() - 1);
        } else {
            //允许没有图片
            pics = null;
        }
        ApiRequests.submitQuestion(listener.activity.orderId,
                listener.activity.mEtQuestionDescribe.getText().toString().trim(),
                pics, listener.activity.addQuestionCallback, "");
    }
}
