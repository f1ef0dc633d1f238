/*
 * Runnable from the page bridge that sets the input hint to the reply prefix plus replyToName,
 * then shows the input box.
 */
package com.caldenex.askxywy.domain.web;

class HeadlinesReplyHintTask implements Runnable {
    final HeadlinesWebActivity.JsBridge owner;

    HeadlinesReplyHintTask(HeadlinesWebActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.realInputET.setHint("回复: " + owner.activity.replyToName);
        owner.activity.showInputBox();
    }
}
