/*
 * Confirm handler for deleting a reply. When the network is available, it looks up the comment id,
 * installs a new DeleteReplyCallback on the activity, sends the delete request and closes the
 * dialog. When offline, it shows a toast asking the user to check the connection and leaves the
 * dialog open.
 */
package com.caldenex.askxywy.community.activity;

import android.content.DialogInterface;

import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ReplyDeleteClickListener implements DialogInterface.OnClickListener {
    final CommentDeleteDialogListener owner;

    ReplyDeleteClickListener(CommentDeleteDialogListener commentDeleteDialogListener) {
        owner = commentDeleteDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (CookieHelper.isNetworkAvailable(owner.owner.activity)) {
            String cid = owner.owner.activity.replyDetail
                    .getData().getCommentlist().get(owner.position - 1).getId();
            // The callback is stored on the activity before the request is sent.
            owner.owner.activity.deleteCallback = owner.owner.activity.new DeleteReplyCallback();
            XywyApiRequests.deleteReply(cid, "3", owner.owner.activity.currentUserId,
                    (ResponseCallback) owner.owner.activity.deleteCallback, null);
            dialog.dismiss();
        } else {
            owner.owner.activity.showToast("亲，请检查您的手机是否联网");
        }
    }
}
