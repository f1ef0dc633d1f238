/*
 * Click handler for a photo news row: opens HeadlinesWebActivity with the NewsListBean built for
 * that row, using the clicked view's context.
 */
package com.caldenex.askxywy.collection;

import android.view.View;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.web.HeadlinesWebActivity;

class PhotoNewsClickListener implements View.OnClickListener {

    final PhotoNewsItemDelegate owner;

    final NewsListBean newsBean;

    PhotoNewsClickListener(PhotoNewsItemDelegate photoNewsItemDelegate, NewsListBean newsListBean) {
        owner = photoNewsItemDelegate;
        newsBean = newsListBean;
    }

    @Override
    public void onClick(View view) {
        // The bean is fixed when the row is bound, so the click opens the entry that the row
        // showed at its last bind.
        HeadlinesWebActivity.launch(view.getContext(), newsBean);
    }
}
