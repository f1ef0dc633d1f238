/*
 * Click handler for a text news row: opens HeadlinesWebActivity with the NewsListBean built for
 * that row, using the clicked view's context.
 */
package com.caldenex.askxywy.collection;

import android.view.View;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.web.HeadlinesWebActivity;

class TextNewsClickListener implements View.OnClickListener {
    final TextNewsItemDelegate owner;

    final NewsListBean newsBean;

    TextNewsClickListener(TextNewsItemDelegate textNewsItemDelegate, NewsListBean newsListBean) {
        owner = textNewsItemDelegate;
        newsBean = newsListBean;
    }

    @Override
    public void onClick(View view) {
        HeadlinesWebActivity.launch(view.getContext(), newsBean);
    }
}
