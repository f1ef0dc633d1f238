/*
 * Handles a tap on a headline row. It logs an analytics event for three known tabs, marks the
 * article read, recolours the title when read state is on, and opens HeadlinesWebActivity. It then
 * notifies the delegate's action listener.
 */
package com.caldenex.askxywy.domain.home.delagate;

import android.graphics.Color;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.web.HeadlinesWebActivity;
import com.caldenex.askxywy.news.read.ReadNewsStore;
import com.caldenex.askxywy.util.AnalyticsHelper;

import lib.recycler.adapter.multi.base.RecyclerViewHolder;

class ItemClickListener implements android.view.View.OnClickListener {
    final HeadlineItemDelegate delegate;
    final NewsListBean bean;
    final RecyclerViewHolder viewHolder;

    ItemClickListener(HeadlineItemDelegate delegate, NewsListBean bean, RecyclerViewHolder viewHolder) {
        this.delegate = delegate;
        this.bean = bean;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(android.view.View v) {
        if(bean!=null) {
            // Each tab string is compared separately; a tab matching none of the three sends no
            // event.
            if(bean.getTab()!=null) {
                if (bean.getTab().equals("饮食")) {
                    AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_topline_diet_essay");
                }
                if (bean.getTab().equals("养生")) {
                    AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_topline_health_essay");
                }
                if (bean.getTab().equals("搞笑")) {
                    AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_topline_Funny_essay");
                }
            }
        }

        // The read mark is written only once; later taps find it already set.
        if (!ReadNewsStore.isRead(v.getContext(), bean.getId())) {
            ReadNewsStore.markRead(v.getContext(),bean.getId());
        }

        // Recolouring here updates the title at once instead of waiting for the row to be bound
        // again; after markRead the read branch is expected.
        if(delegate.readStateEnabled){
            if (ReadNewsStore.isRead(viewHolder.getConvertView().getContext(), bean.getId())) {
                viewHolder.setTextColor(R.id.tvTitle, Color.parseColor("#999999"));
            } else {
                viewHolder.setTextColor(R.id.tvTitle, Color.parseColor("#333333"));
            }
        }

        HeadlinesWebActivity.launch(v.getContext(), bean);

        // onLoadEnd is called after the web activity launch has been requested.
        if(delegate.actionListener!=null){
            delegate.actionListener.onLoadEnd();
        }
    }
}
