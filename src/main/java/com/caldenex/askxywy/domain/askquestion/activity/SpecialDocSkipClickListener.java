/*
 * First-button listener of the photo suggestion dialog raised by SpecialDocVisitResponseHandler.
 * It closes the dialog and opens the photo manager's pick options instead of moving on to doctor
 * choice.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class SpecialDocSkipClickListener implements android.view.View.OnClickListener {
    final SpecialDocVisitResponseHandler handler;
    final GravityMessageDialog dialog;

    SpecialDocSkipClickListener(SpecialDocVisitResponseHandler handler, GravityMessageDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
        handler.activity.photoManager.showPickOptions();
    }
}
