/*
 * Handles the skip button of the photo suggestion dialog. It closes the dialog and continues to
 * doctor choice with the entity from the pre-handling reply, which is the same step taken directly
 * when no dialog is needed.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * 跳过
 */
class PreHandlerSkipClickListener implements View.OnClickListener {
    final PreHandlerQuestionResponseListener parent;
    final GravityMessageDialog dialog;
    final PreHandlerQuestionEntity entity;

    PreHandlerSkipClickListener(PreHandlerQuestionResponseListener parent, GravityMessageDialog dialog, PreHandlerQuestionEntity entity) {
        this.parent = parent;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        parent.activity.navigateToDoctorChoice(entity);
    }
}
