/*
 * Handles the server's pre-check of a new question for SpecialDocVisitActivityV2. It first
 * switches the activity back to its success view. If checkResponse accepts the data, it goes on to
 * doctor selection, or shows the photo-suggestion dialog for the two subject ids checked below
 * when no photo has been picked. A rejected response shows its message as a toast only when the
 * message is non-empty.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PreHandlerResponseCallback implements ResponseCallback {
    final SpecialDocVisitActivityV2 activity;

    PreHandlerResponseCallback(SpecialDocVisitActivityV2 main) {
        activity = main;
    }

    @Override
    public void onResponse(BaseData baseData) {
        activity.showSuccessView();

        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            PreHandlerQuestionEntity entity = (PreHandlerQuestionEntity) baseData.getData();

            String subId1 = entity.getData().getSub_id();
            entity.getData().getSub_id2();

            // 皮肤相关科目且用户未上传图片时，提示用户上传照片
            if (("306".equals(subId1) || "315".equals(subId1)) && activity.picturePicker.getPhotos().size() == 0) {
                GravityMessageDialog dlg = new GravityMessageDialog(activity);
                dlg.setTitleText("友情提示");
                dlg.setContent("有关皮肤的问题建议上传照片, 以便医生更好的回复问题");
                dlg.setButtonTexts("上传照片", "跳过");
                dlg.setButtonColors("#2ebef3", "#666666");
                // The first, upload button gets DialogCancelClickListener; the second, skip button
                // gets ProceedClickListener, which carries this entity so that skipping resumes
                // the same flow.
                dlg.setButtonListeners(new DialogCancelClickListener(this, dlg), new ProceedClickListener(this, dlg, entity));
                dlg.show();

            } else {
                activity.goToChooseDoctor(entity);
            }

        } else {
            final String message = baseData.getMsg();

            if (message != null && message.length() > 0) {
                IconToastUtils.showShortToast(activity, message);
            }

        }
    }
}
