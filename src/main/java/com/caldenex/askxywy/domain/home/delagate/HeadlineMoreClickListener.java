/*
 * Shows a FeedbackPopup anchored to the tapped more button and tags it with the item's media id.
 * The delegate, bean and position kept here are read later by ItemShareListener to report the
 * chosen option.
 */
package com.caldenex.askxywy.domain.home.delagate;

import android.app.Activity;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.widget.popup.FeedbackPopup;

/**
 * Opens the feedback popup for the clicked headline item.
 */
class HeadlineMoreClickListener implements android.view.View.OnClickListener {
    final HeadlineItemDelegate delegate;
    final NewsListBean bean;
    final int position;

    HeadlineMoreClickListener(HeadlineItemDelegate delegate, NewsListBean bean, int position) {
        this.delegate = delegate;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v) {
        // The view's context must be an Activity, or the cast throws ClassCastException.
        FeedbackPopup popup = new FeedbackPopup((Activity) v.getContext());
        popup.setExtraTag(bean.getMediaid());
        popup.setListener(new ItemShareListener(this));
        popup.show(v);
    }
}
