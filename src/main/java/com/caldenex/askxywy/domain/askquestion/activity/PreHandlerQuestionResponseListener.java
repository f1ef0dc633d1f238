/*
 * Handles the reply to the pre-handling of a question on the special doctor visit screen. A valid
 * reply goes straight to doctor choice unless its sub_id is 306 or 315 and no photo is picked yet.
 * In that case a dialog first offers PreHandlerPhotoClickListener or PreHandlerSkipClickListener.
 * An invalid reply shows the server message as a toast if there is one.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 发送预处理问题回调
 */
class PreHandlerQuestionResponseListener implements ResponseCallback {

    final SpecialDocVisitActivity activity;

    PreHandlerQuestionResponseListener(SpecialDocVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // Runs before the check, so the loading state ends on both success and failure.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            PreHandlerQuestionEntity entity = (PreHandlerQuestionEntity) baseData.getData();
            String typeId1 = entity.getData().getSub_id();
            String typeId2 = entity.getData().getSub_id2();

            //是否上传图片
            if (("306".equals(typeId1) || "315".equals(typeId1))
                    && activity.photoManager.getPhotos().size() == 0) {
                //弹出对话框
                GravityMessageDialog dialog = new GravityMessageDialog(activity);
                dialog.setTitleText("友情提示");
                dialog.setContent("有关皮肤的问题建议上传照片, 以便医生更好的回复问题");
                dialog.setButtonTexts("上传照片", "跳过");
                dialog.setButtonColors("#2ebef3", "#666666");
                // The skip button gets the entity, so it can continue to doctor choice with this
                // same reply after the dialog closes.
                dialog.setButtonListeners(new PreHandlerPhotoClickListener(this, dialog),
                        new PreHandlerSkipClickListener(this, dialog, entity));
                dialog.show();

            } else {
                //直接提交问题
                activity.navigateToDoctorChoice(entity);
            }

        } else {
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(activity, msg);
            }
        }
    }
}
