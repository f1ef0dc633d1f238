/*
 * Runnable posted to the main looper after an image message, which refreshes the activity's status
 * view.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

class PostImageRefreshTask implements Runnable {
    final AskQuestionMsgListener owner;

    PostImageRefreshTask(AskQuestionMsgListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshStatusView();
    }
}
