package com.caldenex.askxywy.domain.doctor.container;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailPostActivity;

/**
 * A tap on one of the doctor's recent questions opens that question's detail, by the qid that the
 * row carries as its tag. A row without a qid does nothing.
 */
class RecentItemClickListener implements View.OnClickListener {
    final RecentQuestionsPanel panel;

    RecentItemClickListener(RecentQuestionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        Object qid = v.getTag();
        if (qid instanceof String) {
            DocQuestionDetailPostActivity.startActivity(panel.context, (String) qid);
        }
    }
}
