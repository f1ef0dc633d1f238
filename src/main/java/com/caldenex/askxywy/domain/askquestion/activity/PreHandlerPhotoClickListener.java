/*
 * Handles the upload button of the photo suggestion dialog: it closes the dialog and opens the
 * photo manager's pick options, and it does not go on to doctor choice.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * 上传照片
 */
class PreHandlerPhotoClickListener implements View.OnClickListener {
    final PreHandlerQuestionResponseListener parent;
    final GravityMessageDialog dialog;

    PreHandlerPhotoClickListener(PreHandlerQuestionResponseListener parent, GravityMessageDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        parent.activity.photoManager.showPickOptions();
    }
}
