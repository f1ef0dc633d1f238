/*
 * Click handler for one image inside a reply. It opens the image preview pager over that entry's
 * image list, starting at the stored position, from the activity held by the reply-detail
 * callback.
 */
package com.caldenex.askxywy.community.activity;

import android.view.View;

import com.caldenex.askxywy.community.model.CommunityReplyDetailmodel;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {

    final TopicReplyDetailActivity.ReplyDetailCallback holder;
    final CommunityReplyDetailmodel.DataEntity.ContentdicEntity entity;
    final int position;

    ImageClickListener(TopicReplyDetailActivity.ReplyDetailCallback holder, CommunityReplyDetailmodel.DataEntity.ContentdicEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The raw cast needs getImage to return an ArrayList at runtime. position picks the first
        // page shown.
        ImagesPreviewActivity.launch(holder.activity, (ArrayList) entity.getImage(), position);
    }
}
