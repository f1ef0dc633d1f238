/*
 * Main-thread runnable posted after a text message, which calls the activity's status view refresh
 * through the listener.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

class PostTextRefreshTask implements Runnable {
    final AskQuestionMsgListener owner;

    PostTextRefreshTask(AskQuestionMsgListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshStatusView();
    }
}
