/*
 * Opens the news detail screen with the tapped news row's id and then logs an analytics event,
 * both through the context held by the NewsSearchDelegate that bound the row.
 */
package com.caldenex.askxywy.domain.search;

import android.view.View;

import com.caldenex.askxywy.domain.news.news.NewsDetailActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.model.entity.SearchResultItems;

class NewsItemClickListener implements View.OnClickListener {

    final NewsSearchDelegate delegate;
    final SearchResultItems items;

    NewsItemClickListener(NewsSearchDelegate delegate, SearchResultItems items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        NewsDetailActivity.startActivity(delegate.context,
                items.getId());
        AnalyticsHelper.trackEvent(delegate.context, "b_ssjg_wzxq");
    }

}
