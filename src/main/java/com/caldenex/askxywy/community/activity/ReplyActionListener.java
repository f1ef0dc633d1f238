/*
 * Reads the reply target from the activity's replyCidCopy and replyPrefix fields and the text from
 * its replyDialog, so these must be set before the dialog's send fires. The server response goes
 * to the activity's load callback.
 */
package com.caldenex.askxywy.community.activity;

import com.caldenex.askxywy.request.CommunityRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.web.AppLinkRouter;

import app.session.UserSession;

// 回复框按钮回调：发送时检查登录和网络后提交回复，其他情况刷新评论提示
class ReplyActionListener implements ReplyDialog.OnDialogActionListener {

    final TopicReplyDetailActivity activity;

    ReplyActionListener(TopicReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int action) {
        switch (action) {
            case 1:
                // 发送评论信息
                if (activity.isLoggedIn()) {
                    if (CookieHelper.isNetworkAvailable(activity)) {
                        CommunityRequests.addComment(UserSession.getInstance().getUserId(), activity.replyCidCopy, activity.replyPrefix, "", activity.replyDialog.getInputText(), activity.getLoadCallback(), TopicReplyDetailActivity.class.getName());
                    } else {
                        activity.showToast("亲，请检查您的手机是否联网");
                    }
                } else {
                    AppLinkRouter.openLoginPage(activity, "navigator_activity_booking");
                }
                break;
            default:
                // Action 2 (cancel) and any other code land here.
                activity.updateCommentHint();
                break;
        }
    }
}
