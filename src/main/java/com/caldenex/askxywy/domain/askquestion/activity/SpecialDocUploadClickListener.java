/*
 * Second-button listener of the photo dialog in SpecialDocVisitResponseHandler. It closes the
 * dialog and continues to doctor choice with the pre-handled entity, the same step the handler
 * takes directly when no photo prompt is needed.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class SpecialDocUploadClickListener implements android.view.View.OnClickListener {
    final SpecialDocVisitResponseHandler handler;
    final GravityMessageDialog dialog;
    final com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity entity;

    SpecialDocUploadClickListener(SpecialDocVisitResponseHandler handler, GravityMessageDialog dialog, com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity entity) {
        this.handler = handler;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
        handler.activity.navigateToDoctorChoice(entity);
    }
}
