/*
 * Opens the reply detail screen for a tapped row of the received-message list. The position
 * indexes into the owner's pageData list, the same list the adapter shows after pages are
 * appended. Each type passes the item title, the user id and the item id; types "2" and "3" also
 * pass parent_id, while type "1" passes msg_id instead.
 */
package com.caldenex.askxywy.community.view;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.community.activity.TopicReplyDetailActivity;
import com.caldenex.askxywy.community.model.CommunityReceicedMsgModel;

import java.util.List;

class ReceiverItemClickListener implements AdapterView.OnItemClickListener {
    private final CommunityReceiverMsgView owner;

    ReceiverItemClickListener(CommunityReceiverMsgView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads pageData when tapped, so a row tapped before the first page arrives finds no data.
        List<CommunityReceicedMsgModel.DataEntity> pageData = owner.pageData.getData();
        String title = pageData.get(position).getTitle();
        if("3".equals(pageData.get(position).getType())){
            TopicReplyDetailActivity.start(owner.getContext(), title,
                owner.userId, pageData.get(position).getParent_id(), pageData.get(position).getId(), true);
        }else if("2".equals(owner.pageData.getData().get(position).getType())){
            TopicReplyDetailActivity.start(owner.getContext(), title,
                owner.userId, pageData.get(position).getParent_id(), pageData.get(position).getId(), true);
        }else if("1".equals(owner.pageData.getData().get(position).getType())){
            TopicReplyDetailActivity.start(owner.getContext(), title,
                owner.userId, pageData.get(position).getMsg_id(), pageData.get(position).getId(), true);
        }
    }
}
