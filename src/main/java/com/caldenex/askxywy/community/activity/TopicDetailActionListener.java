/*
 * Handles the reply dialog on the topic detail screen: action 1 submits the reply with the chosen
 * photos if the user is logged in, otherwise opens the login page; other actions are ignored.
 */
package com.caldenex.askxywy.community.activity;

import com.caldenex.askxywy.web.AppLinkRouter;

class TopicDetailActionListener implements ReplyDialog.OnDialogActionListener {
    final TopicDetailActivty activity;

    TopicDetailActionListener(TopicDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int action) {
        if (action == 1) {
            if (activity.isLoggedIn()) {
                // 提交
                activity.submitReply(activity.photos);
            } else {
                AppLinkRouter.openLoginPage(activity, "navigator_activity_booking");
            }
        }
    }
}
