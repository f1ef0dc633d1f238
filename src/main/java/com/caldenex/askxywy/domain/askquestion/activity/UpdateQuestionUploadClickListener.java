/*
 * Second-button listener of the update flow's photo dialog. It dismisses the dialog and submits
 * the question with the entity from the first response, the same call the handler makes directly
 * when no photo is suggested.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.model.entity.Ques1716Entity;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class UpdateQuestionUploadClickListener implements android.view.View.OnClickListener {
    final UpdateQuestionResponseHandler handler;
    final GravityMessageDialog dialog;
    final Ques1716Entity entity;

    UpdateQuestionUploadClickListener(UpdateQuestionResponseHandler handler, GravityMessageDialog dialog, Ques1716Entity entity) {
        this.handler = handler;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
        handler.activity.submitQuestion(entity);
    }
}
