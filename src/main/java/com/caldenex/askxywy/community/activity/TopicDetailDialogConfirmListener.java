/*
 * Confirms a delete on the topic detail screen. For a logged-in user it stores a fresh
 * DeleteListener on the activity, sends a delete request for the topic and closes the dialog.
 * Otherwise the login page opens and the dialog stays.
 */
package com.caldenex.askxywy.community.activity;

import android.content.DialogInterface;

import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.web.AppLinkRouter;

class TopicDetailDialogConfirmListener implements DialogInterface.OnClickListener {
    final TopicDetailActivty activity;

    TopicDetailDialogConfirmListener(TopicDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.isLoggedIn()) {
            activity.deleteCallback = activity.new DeleteListener();
            XywyApiRequests.deleteReply(activity.topicId,
                    "1",
                    activity.currentUserId,
                    activity.deleteCallback,
                    null);
            dialog.dismiss();
        } else {
            AppLinkRouter.openLoginPage(activity, "navigator_activity_booking");
        }
    }
}
