/*
 * Handles the cancel button of the patient edit message dialog. It logs the cancel event and
 * dismisses the dialog, leaving the patient and the screen unchanged.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.widget.dialog.MessageDialog;

class PatientRemindCancelListener implements View.OnClickListener{

    private final PatientDetailEditActivity activity;
    private final MessageDialog dialog;

    PatientRemindCancelListener(PatientDetailEditActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(activity, "b_edithealthyinfo_remind_cancel");
        dialog.dismiss();
    }
}
