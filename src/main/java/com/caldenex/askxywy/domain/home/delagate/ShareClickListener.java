/*
 * Opens a FeedbackPopup anchored on the tapped share icon of one news row. It tags the popup with
 * the item's media id and routes the chosen channel through ShareChannelListener.
 */
package com.caldenex.askxywy.domain.home.delagate;

import android.app.Activity;
import android.view.View;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.widget.popup.FeedbackPopup;

class ShareClickListener implements View.OnClickListener {
    final NewsListAdapterDelegate adapter;
    final NewsListBean bean;
    /**
     * Row position captured when the row was bound, passed on with the chosen channel.
     */
    final int position;

    ShareClickListener(NewsListAdapterDelegate adapter, NewsListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The view's context is cast to Activity, so the list must be hosted in an Activity.
        FeedbackPopup p = new FeedbackPopup((Activity) v.getContext());
        p.setExtraTag(bean.getMediaid());
        p.setListener(new ShareChannelListener(ShareClickListener.this));
        p.show(v);
    }

}
