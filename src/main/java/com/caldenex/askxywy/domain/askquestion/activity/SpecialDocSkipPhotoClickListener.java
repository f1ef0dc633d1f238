/*
 * First-button listener of the dialog raised by SpecialDocVisitPreHandlerResponseHandler. It
 * closes the dialog and shows the photo picker helper's options, without uploading or submitting
 * anything.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class SpecialDocSkipPhotoClickListener implements android.view.View.OnClickListener {
    final SpecialDocVisitPreHandlerResponseHandler handler;
    final GravityMessageDialog dialog;

    SpecialDocSkipPhotoClickListener(SpecialDocVisitPreHandlerResponseHandler handler, GravityMessageDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
        handler.activity.photoPickerHelper.showPickOptions();
    }
}
