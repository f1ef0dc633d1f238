/*
 * Runs on a worker thread. It waits on the picture-upload key through KeyedWaitManager, joins the
 * activity's uploaded URLs, and submits the question through beforeAsk using the owning callback's
 * delegate.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.util.KeyedWaitManager;

/**
 * 等待图片上传完成后提交问题
 */
class PicUploadTask implements Runnable {

    final SpecialDocUploadCallback task;

    PicUploadTask(SpecialDocUploadCallback task){
        this.task = task ;
    }

    @Override
    public void run() {
        String picture_url = null;
        KeyedWaitManager.getInstance().awaitKey("CONDITION_UPLOAD_PIC_SpecialDocVisitActivityV1");
        if (task.activity.uploadedUrls.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String url : task.activity.uploadedUrls) {
                stringBuilder.append(url).append("|");
            }
            // For example, URLs a and b build "a|b|", and cutting the last character gives "a|b";
            // with no URLs, picture_url stays null.
            picture_url = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        ApiRequests.beforeAsk(task.activity.questionTargetId, task.activity.questionInput.getText().toString(),
                picture_url, task.activity.price, task.delegate, "");
    }
}
