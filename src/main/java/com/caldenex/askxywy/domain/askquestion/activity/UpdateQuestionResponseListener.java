/*
 * Handles the reply to the update question request. If isupload is 1 in a valid reply and no photo
 * is picked, a dialog offers photo upload or skip; otherwise the question is submitted at once
 * with the reply's entity. An invalid reply shows the server message as a toast if it is
 * non-empty.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.Ques1716Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 更新问题回调
 */
class UpdateQuestionResponseListener implements ResponseCallback {
    final UpdateQuestionActivity activity;

    UpdateQuestionResponseListener(UpdateQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // Runs before the check, so the loading state ends on both outcomes.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            Ques1716Entity entity = (Ques1716Entity) baseData.getData();
            //建议上传图片且尚未选择图片
            if (entity.getData().getIsupload() == 1 && activity.photoPicker.getPhotos().size() == 0) {
                //弹出对话框
                GravityMessageDialog dialog = new GravityMessageDialog(activity);
                dialog.setTitleText("友情提示");
                dialog.setContent("有关皮肤的问题建议上传照片, 以便医生更好的回复问题");
                dialog.setButtonTexts("上传照片", "跳过");
                dialog.setButtonColors("#2ebef3", "#666666");
                // The skip listener carries the entity so it can submit the same reply after the
                // dialog closes; the upload listener only opens the picker.
                dialog.setButtonListeners(new UploadPhotoClickListener(this, dialog),
                        new SkipPhotoUploadClickListener(this, dialog, entity));
                dialog.show();
            } else {
                //直接提交问题
                activity.submitQuestion(entity);
            }
        } else {
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(activity, msg);
            }
        }
    }
}
