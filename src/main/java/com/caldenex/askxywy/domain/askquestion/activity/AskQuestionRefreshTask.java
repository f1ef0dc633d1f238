/*
 * Runnable that smoothly scrolls the AskQuestionActivityNew message list toward the position equal
 * to its adapter's item count, read when the task runs.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

/**
 * 将消息列表滚动到最后一条
 */
class AskQuestionRefreshTask implements Runnable {

    final AskQuestionActivityNew activity;

    AskQuestionRefreshTask(AskQuestionActivityNew activity){
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.messageList.smoothScrollToPosition(activity.questionAdapter.getItemCount());
    }
}
