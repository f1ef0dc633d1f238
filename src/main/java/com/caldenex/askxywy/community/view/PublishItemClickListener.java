/*
 * Opens a detail screen for a tapped row of a CommunityPublishMsgView list. The row position
 * indexes straight into the owner's firstPage data, the list that PublishMsgHandler also hands to
 * the adapter. A msg_type of "1" opens the topic screen by msg_id; any other type opens the reply
 * screen with the item's content and the current user id.
 */
package com.caldenex.askxywy.community.view;

import android.view.View;
import android.widget.AdapterView;

import app.session.UserSession;

import com.caldenex.askxywy.community.activity.TopicDetailActivty;
import com.caldenex.askxywy.community.activity.TopicReplyDetailActivity;

class PublishItemClickListener implements AdapterView.OnItemClickListener {
    private final CommunityPublishMsgView owner;

    PublishItemClickListener(CommunityPublishMsgView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Null entries are ignored, so tapping one does nothing.
        if (owner.firstPage.getData().get(position) != null) {
            if("1".equals(owner.firstPage.getData().get(position).getMsg_type())){
                TopicDetailActivty.launch(owner.getContext(),
                    owner.firstPage.getData().get(position).getMsg_id(), "", "", null, false);
            }else{
                String content = owner.firstPage.getData().get(position).getContent();
                // The user id is read from the session at tap time, not from the owner.
                String userId = UserSession.getInstance().getUserId();
                TopicReplyDetailActivity.start(owner.getContext(), content, userId, owner.firstPage.getData().get(position).getMsg_id(), "", true);
            }
        }
    }
}
