/*
 * Handles the skip button of the photo suggestion dialog on the update question screen. It closes
 * the dialog and submits the question with the entity from the update reply, with no photo picked.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.model.entity.Ques1716Entity;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * 跳过
 */
class SkipPhotoUploadClickListener implements View.OnClickListener {
    final UpdateQuestionResponseListener parent;
    final GravityMessageDialog dialog;
    final Ques1716Entity entity;

    SkipPhotoUploadClickListener(UpdateQuestionResponseListener parent, GravityMessageDialog dialog, Ques1716Entity entity) {
        this.parent = parent;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        parent.activity.submitQuestion(entity);
    }
}
