/*
 * Handles the pre-handling response on the V1 special-doctor screen before the question is
 * submitted for a given position. On success, a sub_id of 306 or 315 with no photos picked pauses
 * the flow with a photo suggestion dialog. Otherwise, pictures are uploaded and the question is
 * submitted right away. In the dialog, the first button opens the photo picker and the second runs
 * the same upload and submit.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.XywyBaseEntity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class SpecialDocVisitPreHandlerResponseHandler implements ResponseCallback {
    final SpecialDocVisitActivityV1 activity;
    /**
     * Kept so the upload-and-submit call can run later, from the dialog's second button.
     */
    final int position;

    SpecialDocVisitPreHandlerResponseHandler(SpecialDocVisitActivityV1 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(com.caldenex.component.datarequest.neworkWrapper.BaseData result) {
        if (XywyBaseEntity.checkResponse(activity, result, true)) {
            com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity entity = (com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity) result.getData();
            String sub_id = entity.getData().getSub_id();
            entity.getData().getSub_id2();
            // Example: a sub_id of "306" with zero picked photos shows the dialog, while "306"
            // with one photo, or any other sub_id, submits at once.
            boolean needPhoto = "306".equals(sub_id) || "315".equals(sub_id);
            if (needPhoto && activity.photoPickerHelper.getPhotos().size() == 0) {
                // The loading dialog is closed before the prompt. The second button's listener
                // shows loading again before uploading.
                activity.dismissLoadingDialog();
                GravityMessageDialog dialog = new GravityMessageDialog(activity);
                dialog.setTitleText("友情提示");
                dialog.setContent("有关皮肤的问题建议上传照片, 以便医生更好的回复问题");
                dialog.setButtonTexts("上传照片", "跳过");
                dialog.setButtonColors("#2ebef3", "#666666");
                dialog.setButtonListeners(
                    new SpecialDocSkipPhotoClickListener(this, dialog),
                    new SpecialDocUploadPhotoClickListener(this, dialog));
                dialog.show();
            } else {
                activity.uploadPicturesAndSubmit(position);
            }
        } else {
            // On failure, loading ends and any non-empty server message is toasted. Nothing is
            // submitted.
            activity.dismissLoadingDialog();
            String message = result.getMsg();
            if (message != null && message.length() > 0) {
                IconToastUtils.showShortToast(XywyApp.getAppContext(), message);
            }
        }
    }
}
