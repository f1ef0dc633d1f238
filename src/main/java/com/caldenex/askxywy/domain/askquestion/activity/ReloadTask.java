/*
 * Runnable that calls updateViewState on the activity of the owning QuestionMessageListener.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

class ReloadTask implements Runnable {

    final QuestionMessageListener owner;

    ReloadTask(QuestionMessageListener outer) {
        owner = outer;
    }

    @Override
    public void run() {
        owner.activity.updateViewState();
    }
}
