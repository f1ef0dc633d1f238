package com.caldenex.askxywy.domain.home.fragment;

import com.caldenex.askxywy.news.adapter.VideoListListener;

class HomeActionListener implements VideoListListener {
    final HomeFragment_5_1_2 fragment;

    HomeActionListener(HomeFragment_5_1_2 home_5_1_2) {
        this.fragment = home_5_1_2;
    }

    @Override
    public void onLoadStart() {
        this.fragment.refreshNews();
    }

    @Override
    public void onLoadEnd() {
    }

    /**
     * The three strings and the index go to postComment unchanged and in the same order.
     */
    @Override
    public void onItemAction(String str, String str2, String str3, int i) {
        this.fragment.postComment(str, str2, str3, i);
    }
}
