/*
 * Finishes PatientDetailEditActivity and then dismisses the message dialog when the attached view
 * is clicked. No request is sent.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.MessageDialog;

class PatientDetailEditFinishListener implements View.OnClickListener{

    private final PatientDetailEditActivity activity;
    private final MessageDialog dialog;

    PatientDetailEditFinishListener(PatientDetailEditActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        dialog.dismiss();
    }
}
