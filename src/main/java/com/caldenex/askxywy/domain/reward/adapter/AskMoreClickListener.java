/*
 * Click handler for the footer's ask button. It opens the append-question screen for the footer's
 * question and records an analytics event.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;

import com.caldenex.askxywy.domain.reward.activity.AppendQuestionActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class AskMoreClickListener implements View.OnClickListener {

    final AnswerFooterViewFactory item;

    AskMoreClickListener(AnswerFooterViewFactory item) {

        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The int question id is passed as a string.
        AppendQuestionActivity.startActivity(item.context, String.valueOf(item.questionId));
        AnalyticsHelper.trackEvent(item.context, "b_askquestion_question_zjms");

    }
}
