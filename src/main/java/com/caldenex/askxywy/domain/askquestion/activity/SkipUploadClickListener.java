/*
 * Wired to the first button of the update flow's photo dialog, the one labelled for uploading
 * photos. It dismisses the dialog and opens the activity's photo pick options.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class SkipUploadClickListener implements android.view.View.OnClickListener {
    final UpdateQuestionResponseHandler handler;
    final GravityMessageDialog dialog;

    SkipUploadClickListener(UpdateQuestionResponseHandler handler, GravityMessageDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
        handler.activity.photoHelper.showPickOptions();
    }
}
