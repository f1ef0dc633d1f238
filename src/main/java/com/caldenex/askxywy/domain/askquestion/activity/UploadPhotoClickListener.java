/*
 * Handles the upload button of the photo suggestion dialog on the update question screen: it
 * closes the dialog and opens the photo picker's options without submitting.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * 上传照片
 */
class UploadPhotoClickListener implements View.OnClickListener {
    final UpdateQuestionResponseListener parent;
    final GravityMessageDialog dialog;

    UploadPhotoClickListener(UpdateQuestionResponseListener parent, GravityMessageDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        parent.activity.photoPicker.showPickOptions();
    }
}
