/*
 * Handles a tap on a news row. It logs an analytics event chosen by the item's tab name, marks the
 * item read in ReadNewsStore, and recolors the title right away when the adapter shows read state.
 * It then opens the headline page for the item and finally reports onLoadEnd to the adapter's
 * listener if one is set.
 */
package com.caldenex.askxywy.domain.home.delagate;

import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.graphics.Color;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.web.HeadlinesWebActivity;
import com.caldenex.askxywy.news.read.ReadNewsStore;
import com.caldenex.askxywy.util.AnalyticsHelper;

class NewsClickListener implements View.OnClickListener {
    final NewsListAdapterDelegate adapter;
    final NewsListBean bean;
    final RecyclerViewHolder holder;

    NewsClickListener(NewsListAdapterDelegate adapter, NewsListBean bean, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (bean != null && bean.getTab() != null) {
            // The four tab checks are independent ifs, and a tab name that matches none of them
            // logs nothing.
            if (bean.getTab().equals("经验")) {
                AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_home_healthshare_list");
            }
            if (bean.getTab().equals("养生")) {
                AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_home_Healthcare_list");
            }
            if (bean.getTab().equals("两性")) {
                AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_home_bisexual_list");
            }
            if (bean.getTab().equals("健康头条")) {
                AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_home_topHealthcar_list");
            }

        }

        // Marking happens before the recolor below, so the title can turn grey immediately instead
        // of waiting for the next rebind.
        if (!ReadNewsStore.isRead(v.getContext(), bean.getId())) {
            ReadNewsStore.markRead(v.getContext(), bean.getId());
        }

        // Uses the same colors as NewsListAdapterDelegate.convert, #999999 for read and #333333
        // for unread, and the two places must stay in step.
        if (adapter.showReadState) {
            if (ReadNewsStore.isRead(holder.getConvertView().getContext(), bean.getId())) {
                holder.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            } else {
                holder.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
            }
        }
        HeadlinesWebActivity.launch(v.getContext(), bean);

        if (adapter.listener != null) {
            adapter.listener.onLoadEnd();
        }
    }

}
