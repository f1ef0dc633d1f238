/*
 * Confirm-button listener for the reminder dialog on the patient detail edit screen: it logs the
 * confirm event, finishes the edit screen, then dismisses the dialog.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.widget.dialog.MessageDialog;

class PatientDetailRemindConfirmListener implements View.OnClickListener {
        final PatientDetailEditActivity activity;
        final MessageDialog dialog;

        PatientDetailRemindConfirmListener(
                PatientDetailEditActivity patientDetailEditActivity,
                MessageDialog expectEdit_Age_Dialog) {
            activity = patientDetailEditActivity;
            dialog = expectEdit_Age_Dialog;
        }

        @Override
        public void onClick(View view) {
            AnalyticsHelper.trackEvent(activity, "b_addhealthyinfo_remind_confirm");
            // Finishing here is what sets confirm apart: the cancel and dismiss listeners both
            // leave the edit screen open.
            activity.finish();
            dialog.dismiss();
        }
    }
