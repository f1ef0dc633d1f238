/*
 * Opens the image preview for a topic header's images at the index fixed when this listener was
 * built, so one instance serves one image of one entity.
 */
package com.caldenex.askxywy.community.activity;

import android.view.View;

import com.caldenex.askxywy.community.model.TopicDetailHeadModel;

import java.util.ArrayList;

class TopicImageClickListener implements View.OnClickListener {
    final TopicDetailActivty activity;
    final TopicDetailHeadModel.DataEntity entity;
    final int position;

    TopicImageClickListener(TopicDetailActivty activity, TopicDetailHeadModel.DataEntity entity, int position) {
        this.activity = activity;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImagesPreviewActivity.launch(activity, (ArrayList) entity.getImage(), position);
    }
}
