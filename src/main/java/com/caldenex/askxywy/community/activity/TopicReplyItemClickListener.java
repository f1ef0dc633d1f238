/*
 * Handles taps on topic reply items. It parses the tapped adapter item's string form as an integer
 * index and uses it to read the comment id, user id and username from the reply adapter. It then
 * opens the activity's reply dialog for that comment.
 */
package com.caldenex.askxywy.community.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * ItemClickListener
 */
class TopicReplyItemClickListener implements AdapterView.OnItemClickListener {
    final TopicReplyDetailActivity activity;

    TopicReplyItemClickListener(TopicReplyDetailActivity topicReplyDetailActivity) {
        activity = topicReplyDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Object object = parent.getAdapter().getItem(position);
        // A null item is ignored, and a non-numeric item string makes Integer.valueOf throw
        // NumberFormatException.
        if (object != null) {
            activity.replyCidCopy = activity.replyAdapter.getCommentId(Integer.valueOf(object.toString()));
            activity.replyPrefix = activity.replyAdapter.getCommentUid(Integer.valueOf(object.toString()));
            activity.showReplyDialog(activity.replyCid, activity.replyPrefix,
                    activity.replyAdapter.getCommentUsername(Integer.valueOf(object.toString())), new ReplyLoginCallback(this), false);
        }
    }
}
