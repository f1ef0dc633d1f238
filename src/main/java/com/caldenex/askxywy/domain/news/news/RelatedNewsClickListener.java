/*
 * On click, opens a new NewsDetailActivity for a related news item, started from the current
 * detail activity.
 */
package com.caldenex.askxywy.domain.news.news;

import android.view.View;

import com.caldenex.askxywy.domain.news.model.NewsListBean;

class RelatedNewsClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;
    final NewsListBean bean;

    @Override
    public void onClick(View view) {
        // Items with a null id are ignored, so clicking them does nothing.
        if (bean.getId() != null) {
            NewsDetailActivity
                    .startActivity(activity, bean.getId());
        }
    }

    RelatedNewsClickListener(NewsDetailActivity activity, NewsListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
}
