/*
 * Click listener that only dismisses the reminder dialog. Unlike the cancel and confirm listeners,
 * it logs no analytics event, and it does not finish the patient detail edit screen.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.MessageDialog;

class PatientDetailRemindDismissListener implements View.OnClickListener {
        final PatientDetailEditActivity activity;
        final MessageDialog dialog;

        PatientDetailRemindDismissListener(
                PatientDetailEditActivity patientDetailEditActivity,
                MessageDialog expectEdit_Age_Dialog) {
            activity = patientDetailEditActivity;
            dialog = expectEdit_Age_Dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }
