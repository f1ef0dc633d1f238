/*
 * Runnable that wipes the headlines activity WebView's back/forward history each time it runs, so
 * canGoBack then reports false.
 */
package com.caldenex.askxywy.domain.web;

class HeadlinesClearHistoryTask implements Runnable {
    final HeadlinesWebActivity activity;

    HeadlinesClearHistoryTask(HeadlinesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fragmentWebview.clearHistory();
    }
}
