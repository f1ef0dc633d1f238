/*
 * Posted to the main looper after each handled message. It scrolls the message list to the
 * position equal to the adapter's item count.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

class UpdateAdapterTask implements Runnable {
    final AskQuestionMsgListener owner;

    UpdateAdapterTask(AskQuestionMsgListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.messageList.scrollToPosition(owner.activity.questionAdapter.getItemCount());
    }
}
