/*
 * Cancel-button listener for the reminder dialog on the patient detail edit screen. It logs the
 * cancel event and dismisses the dialog, leaving the edit screen open.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.widget.dialog.MessageDialog;

class PatientDetailRemindCancelListener implements View.OnClickListener {
        final PatientDetailEditActivity activity;
        /**
         * The dialog this listener dismisses, handed in by the activity when it builds the
         * listener.
         */
        final MessageDialog dialog;

        PatientDetailRemindCancelListener(
                PatientDetailEditActivity patientDetailEditActivity,
                MessageDialog expectEdit_Age_Dialog) {
            activity = patientDetailEditActivity;
            dialog = expectEdit_Age_Dialog;
        }

        @Override
        public void onClick(View view) {
            AnalyticsHelper.trackEvent(activity, "b_addhealthyinfo_remind_cancel");
            dialog.dismiss();
        }
    }
