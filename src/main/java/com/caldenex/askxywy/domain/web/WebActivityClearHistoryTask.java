/*
 * Runnable that clears the web activity WebView's back/forward history whenever it is run.
 */
package com.caldenex.askxywy.domain.web;

class WebActivityClearHistoryTask implements Runnable {
    final WebActivity activity;

    WebActivityClearHistoryTask(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fragmentWebview.clearHistory();
    }
}
