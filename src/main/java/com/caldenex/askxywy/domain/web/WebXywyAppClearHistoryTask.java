/*
 * Runnable that clears the WebView history of the activity behind the given page bridge when it
 * runs.
 */
package com.caldenex.askxywy.domain.web;

class WebXywyAppClearHistoryTask implements Runnable {
    final WebActivity.WebXywyApp app;

    WebXywyAppClearHistoryTask(WebActivity.WebXywyApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.activity.fragmentWebview.clearHistory();
    }
}
