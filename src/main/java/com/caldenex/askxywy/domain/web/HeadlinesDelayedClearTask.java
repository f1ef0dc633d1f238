/*
 * Runnable created by the page bridge that clears the WebView history of the bridge's activity
 * when it runs.
 */
package com.caldenex.askxywy.domain.web;

class HeadlinesDelayedClearTask implements Runnable {
    final HeadlinesWebActivity.JsBridge owner;

    HeadlinesDelayedClearTask(HeadlinesWebActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.fragmentWebview.clearHistory();
    }
}
