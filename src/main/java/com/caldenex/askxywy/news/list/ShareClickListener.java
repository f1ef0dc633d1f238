/*
 * Opens a feedback popup for a one-photo row, anchored at the tapped view and tagged with the
 * item's media id; a selection returns through ShareDialogCallback to the presenter.
 */
package com.caldenex.askxywy.news.list;

import android.app.Activity;
import android.view.View;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.widget.popup.FeedbackPopup;

class ShareClickListener implements View.OnClickListener {
  final OnePhotoNewsDelegate outer;
  final NewsListBean bean;
  final int position;

  ShareClickListener(OnePhotoNewsDelegate outer, NewsListBean bean, int position) {
    this.outer = outer;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public void onClick(final View v) {
    // The cast requires the view's context to be an Activity.
    final FeedbackPopup popup = new FeedbackPopup((Activity) v.getContext());
    popup.setExtraTag(bean.getMediaid());
    popup.setListener(new ShareDialogCallback(this));
    popup.show(v);
  }
}
