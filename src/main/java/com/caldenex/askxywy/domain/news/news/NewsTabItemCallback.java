/*
 * Keeps the tab item fragment as a NewsListView callback. The interface has no methods, so nothing
 * is ever called on it.
 */
package com.caldenex.askxywy.domain.news.news;

/**
 * 新闻列表的回调
 */
class NewsTabItemCallback implements NewsListView.NewsListCallback {
    final NewsTabItemFragmentNew fragment;

    NewsTabItemCallback(NewsTabItemFragmentNew fragment) {
        this.fragment = fragment;
    }


}
