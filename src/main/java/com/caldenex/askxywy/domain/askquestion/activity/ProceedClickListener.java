/*
 * Handles the skip button of the photo-suggestion dialog: it dismisses that dialog, then continues
 * to doctor selection on the activity held by the owning PreHandlerResponseCallback. It uses the
 * entity captured when the dialog was built.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class ProceedClickListener implements View.OnClickListener {
    final PreHandlerResponseCallback owner;
    final GravityMessageDialog dialog;
    final PreHandlerQuestionEntity entity;
    ProceedClickListener(PreHandlerResponseCallback outer, GravityMessageDialog dialog, PreHandlerQuestionEntity entity) {
        owner = outer;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.activity.goToChooseDoctor(entity);
    }
}
