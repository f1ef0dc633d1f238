/*
 * Smoothly scrolls the question activity's chat list to the position equal to the adapter's item
 * count, which is one past the last index, so the newest item comes into view.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

class RefreshMessagesTask implements Runnable {
    final QuestionMessageListener owner;

    RefreshMessagesTask(QuestionMessageListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.activity.recyclerView.smoothScrollToPosition(this.owner.activity.adapter.getItemCount());
    }
}
