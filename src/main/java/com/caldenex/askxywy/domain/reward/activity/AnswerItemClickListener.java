/*
 * Opens the answer detail screen when an answer row is tapped, then records an analytics event.
 * Both calls use the callback's activity as context and read the question and answers from the
 * shared data bean.
 */
package com.caldenex.askxywy.domain.reward.activity;

import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;

class AnswerItemClickListener implements BaseRecyclerAdapter.ItemClickListener {
    final RewardQuestionActivity.RewardQuestionDetailCallback callback;
    final QuesDetailEntity.DataBean bean;

    AnswerItemClickListener(RewardQuestionActivity.RewardQuestionDetailCallback callback, QuesDetailEntity.DataBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes getAnswer() directly, so adapter positions must match that list; the
        // numeric question id is passed on as a String.
        AskDetailActivity.start(callback.activity, "" + bean.getQuestion().getId(), bean.getAnswer().get(position));
        AnalyticsHelper.trackEvent(callback.activity, "b_askquestion_question_hd");
    }
}
