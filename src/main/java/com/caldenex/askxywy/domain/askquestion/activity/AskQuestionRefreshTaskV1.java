/*
 * Runnable that smoothly scrolls the AskQuestionActivityV1 recycler view toward the position equal
 * to its adapter's item count, read when the task runs.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

/**
 * 将消息列表滚动到最后一条
 */
class AskQuestionRefreshTaskV1 implements Runnable {

    final AskQuestionActivityV1 activity;

    AskQuestionRefreshTaskV1(AskQuestionActivityV1 activity){
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount());
    }
}
