/*
 * Opens the video entity's URL in WebActivity, started from the context of the tapped view.
 */
package com.caldenex.askxywy.news.list;

import android.view.View;

import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.model.entity.VideoListEntity;

class VideoWebClickListener implements View.OnClickListener {
    final VideoListDelegate owner;
    final VideoListEntity.DataEntity entity;

    VideoWebClickListener(VideoListDelegate owner, VideoListEntity.DataEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        WebActivity.startActivity(view.getContext(), this.entity.getUrl());
    }
}
