package com.caldenex.askxywy.news.adapter;

public interface VideoListListener {
    void onLoadStart();

    void onLoadEnd();

    /**
     * Receives an item's image, title and URL along with an int type.
     */
    void onItemAction(String mImage, String mTitle, String mUrl, int type);
}
