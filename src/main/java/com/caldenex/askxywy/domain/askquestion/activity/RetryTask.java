package com.caldenex.askxywy.domain.askquestion.activity;

/**
 * Does the same as ReloadTask: it calls updateViewState on the owner's activity.
 */
class RetryTask implements Runnable {

    final QuestionMessageListener owner;

    RetryTask(QuestionMessageListener outer) {
        owner = outer;
    }

    @Override
    public void run() {
        owner.activity.updateViewState();
    }
}
