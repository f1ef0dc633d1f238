/*
 * Confirm-button handler for a dialog on AskDetailActivity. It sends disMoney with the question
 * and ids and the pending reward amount, closes the dialog, and logs an analytics event.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.app.AlertDialog;
import android.view.View;

import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;

class AskDetailPayConfirmListener implements View.OnClickListener {

    final AskDetailActivity activity;
    final AlertDialog dialog;

    AskDetailPayConfirmListener(AskDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The reply goes to the activity's acceptCallback. pendingText is the amount that
        // AskDetailLoadListener stored from the question's give field.
        XywyApiRequests.disMoney(activity.qid, activity.rid, activity.did, activity.pendingText, activity.acceptCallback, null);
        dialog.dismiss();
        AnalyticsHelper.trackEvent(activity, "b_askquestion_answer_xs");
    }
}
