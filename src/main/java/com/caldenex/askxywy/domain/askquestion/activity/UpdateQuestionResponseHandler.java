/*
 * Handles the first response of the question update flow on UpdateQuestionActivityV1, after
 * showing the success view. If a passing response has isupload equal to 1 and no photos are
 * picked, the photo suggestion dialog appears. Any other passing response submits the question at
 * once. In the dialog, the first button opens photo pick options and the second submits with the
 * same entity. A failed check only toasts the server message, and only when it is non-empty.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.Ques1716Entity;
import com.caldenex.askxywy.request.XywyBaseEntity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class UpdateQuestionResponseHandler implements ResponseCallback {
    final UpdateQuestionActivityV1 activity;

    UpdateQuestionResponseHandler(UpdateQuestionActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(com.caldenex.component.datarequest.neworkWrapper.BaseData result) {
        activity.showSuccessView();
        if (XywyBaseEntity.checkResponse(activity, result, true)) {
            Ques1716Entity entity = (Ques1716Entity) result.getData();
            // Example: isupload 1 with two picked photos skips the dialog and submits, and
            // isupload 0 always submits.
            if (entity.getData().getIsupload() == 1
                    && activity.photoHelper.getPhotos().size() == 0) {
                GravityMessageDialog dialog = new GravityMessageDialog(activity);
                dialog.setTitleText("友情提示");
                dialog.setContent("有关皮肤的问题建议上传照片, 以便医生更好的回复问题");
                dialog.setButtonTexts("上传照片", "跳过");
                dialog.setButtonColors("#2ebef3", "#666666");
                dialog.setButtonListeners(
                    new SkipUploadClickListener(this, dialog),
                    new UpdateQuestionUploadClickListener(this, dialog, entity));
                dialog.show();
            } else {
                activity.submitQuestion(entity);
            }
        } else {
            String message = result.getMsg();
            if (message != null && message.length() > 0) {
                IconToastUtils.showShortToast(activity, message);
            }
        }
    }
}
