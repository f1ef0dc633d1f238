/*
 * Confirms a patient deletion from the message dialog. It logs an event, shows the activity's
 * dialog, sends the delete request for the current patient and closes the confirmation dialog.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.widget.dialog.MessageDialog;

class PatientDeleteClickListener implements View.OnClickListener{

    /**
     * Package-private so PatientDeleteResponseCallback can reach the activity through this
     * listener.
     */
    final PatientDetailEditActivity activity;
    private final MessageDialog dialog;

    PatientDeleteClickListener(PatientDetailEditActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(activity, "b_edithealthyinfo_remind_delete");
        activity.showDialog();
        String path = "";
        ApiRequests.deletePatient(activity.patient.getId(), new PatientDeleteResponseCallback(this), path);
        // The dialog closes right after the request is sent, without waiting for the response.
        dialog.dismiss();
    }
}
