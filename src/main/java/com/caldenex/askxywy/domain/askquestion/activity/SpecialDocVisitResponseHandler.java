/*
 * Handles the pre-handling response on the older special-doctor screen and decides whether to
 * suggest photos before doctor choice. The success view is shown first, even when the response
 * fails. A sub_id of 306 or 315 with no photos in the photo manager opens the suggestion dialog.
 * Otherwise, the entity goes straight to navigateToDoctorChoice. In the dialog, the first button
 * opens the photo picker and the second continues to doctor choice with the same entity.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.request.XywyBaseEntity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class SpecialDocVisitResponseHandler implements ResponseCallback {
    final SpecialDocVisitActivity activity;

    SpecialDocVisitResponseHandler(SpecialDocVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(com.caldenex.component.datarequest.neworkWrapper.BaseData result) {
        activity.showSuccessView();
        if (XywyBaseEntity.checkResponse(activity, result, true)) {
            com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity entity = (com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity) result.getData();
            String sub_id = entity.getData().getSub_id();
            entity.getData().getSub_id2();
            boolean needPhoto = "306".equals(sub_id) || "315".equals(sub_id);
            if (needPhoto && activity.photoManager.getPhotos().size() == 0) {
                GravityMessageDialog dialog = new GravityMessageDialog(activity);
                dialog.setTitleText("友情提示");
                dialog.setContent("有关皮肤的问题建议上传照片, 以便医生更好的回复问题");
                dialog.setButtonTexts("上传照片", "跳过");
                dialog.setButtonColors("#2ebef3", "#666666");
                dialog.setButtonListeners(
                    new SpecialDocSkipClickListener(this, dialog),
                    new SpecialDocUploadClickListener(this, dialog, entity));
                dialog.show();
            } else {
                activity.navigateToDoctorChoice(entity);
            }
        } else {
            // A failed check toasts any non-empty server message with the activity as context and
            // leaves the user on the screen.
            String message = result.getMsg();
            if (message != null && message.length() > 0) {
                IconToastUtils.showShortToast(activity, message);
            }
        }
    }
}
