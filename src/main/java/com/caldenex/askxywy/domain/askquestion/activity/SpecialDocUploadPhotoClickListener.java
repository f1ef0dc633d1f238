/*
 * Second-button listener of the pre-handler photo dialog. It closes the dialog and shows loading
 * again, since the handler dismissed it before prompting. It then uploads pictures and submits for
 * the position the handler stored.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class SpecialDocUploadPhotoClickListener implements android.view.View.OnClickListener {
    final SpecialDocVisitPreHandlerResponseHandler handler;
    final GravityMessageDialog dialog;

    SpecialDocUploadPhotoClickListener(SpecialDocVisitPreHandlerResponseHandler handler, GravityMessageDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
        handler.activity.showLoadingView();
        handler.activity.uploadPicturesAndSubmit(handler.position);
    }
}
