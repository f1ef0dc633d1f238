/*
 * Handles the reply dialog's result on the reply detail screen. It always closes the dialog first.
 * On action 1 it sends the typed reply for the current user through the activity's load callback,
 * and on any other action it restores the comment hint.
 */
package com.caldenex.askxywy.community.activity;

import app.session.UserSession;

import com.caldenex.askxywy.request.XywyApiRequests;

class ReplyLoginCallback implements ReplyDialog.OnDialogActionListener {
    final TopicReplyItemClickListener holder;

    ReplyLoginCallback(TopicReplyItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAction(int action) {
        holder.activity.dismissReplyDialog();
        if (action == 1) {
            XywyApiRequests.replyComment(UserSession.getInstance().getUserId(),
                    holder.activity.replyCid,
                    holder.activity.replyPrefix,
                    holder.activity.replyCidCopy,
                    holder.activity.replyDialog.getInputText(),
                    holder.activity.getLoadCallback(), TopicReplyDetailActivity.class.getName());
        } else {
            // 取消
            holder.activity.updateCommentHint();
        }
    }
}
