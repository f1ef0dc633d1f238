/*
 * Adapts the video list callbacks to the home fragment: a load start refreshes the news, a load
 * end does nothing, and an item action is forwarded with all four arguments as a comment post.
 */
package com.caldenex.askxywy.domain.home.fragment;

import com.caldenex.askxywy.news.adapter.VideoListListener;

class HomeActionListener implements VideoListListener {
    final HomeFragment_5_1_2 fragment;

    HomeActionListener(HomeFragment_5_1_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStart() {
        this.fragment.refreshNews();
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void onItemAction(String nid, String cmtId, String content, int position) {
        this.fragment.postComment(nid, cmtId, content, position);
    }
}
