/*
 * Background step of the update flow that joins the uploaded picture URLs and sends the final
 * submit request with the trimmed description.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.KeyedWaitManager;

class UploadPicturesTask implements Runnable {
    final UpdateQuestionSubmitResponseHandler owner;

    UploadPicturesTask(UpdateQuestionSubmitResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Blocks until the CONDITION_UPLOAD_PIC key is signalled, so uploadedUrls is read only
        // after that point.
        KeyedWaitManager.getInstance().awaitKey("CONDITION_UPLOAD_PIC");
        String imageStr = null;
        // URLs are joined with "|", and substring drops the trailing bar, so a and b give "a|b".
        // With no URLs, imageStr stays null.
        if (owner.activity.uploadedUrls.size() > 0) {
            String str = "";
            for (String url : owner.activity.uploadedUrls) {
                str += url + "|";
            }
            imageStr = str.substring(0, str.length() - 1);
        }
        XywyApiRequests.submitQuestion(
            owner.activity.orderId,
            owner.activity.mEtQuestionDescribe.getText().toString().trim(),
            imageStr,
            owner.activity.questionCallback,
            "");
    }
}
