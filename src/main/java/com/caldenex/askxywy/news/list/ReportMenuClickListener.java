/*
 * Opens a FeedbackPopup anchored at the tapped view for one video entity, and passes the user's
 * choice to ReportSubmitListener. The view's context must be an Activity, because it is cast to
 * one.
 */
package com.caldenex.askxywy.news.list;

import android.app.Activity;
import android.view.View;

import com.caldenex.askxywy.model.entity.VideoListEntity;
import com.caldenex.askxywy.widget.popup.FeedbackPopup;

class ReportMenuClickListener implements View.OnClickListener {
    final VideoListDelegate owner;
    final VideoListEntity.DataEntity entity;

    ReportMenuClickListener(VideoListDelegate owner, VideoListEntity.DataEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        FeedbackPopup feedbackPopup = new FeedbackPopup((Activity) view.getContext());
        feedbackPopup.setListener(new ReportSubmitListener(this));
        feedbackPopup.show(view);
    }
}
