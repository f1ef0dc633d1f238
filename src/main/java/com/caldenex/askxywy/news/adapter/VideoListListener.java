package com.caldenex.askxywy.news.adapter;

public interface VideoListListener {
    void onLoadStart();

    void onLoadEnd();

    /**
     * Receives a row's type, its id, the action taken on it and its position in the list.
     */
    void onItemAction(String type, String id, String action, int position);
}
