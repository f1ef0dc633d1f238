/*
 * Click handler that asks the row holder to show its adopt dialog for this answer and then records
 * an analytics event.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;

import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class ExpandAnswerClickListener implements View.OnClickListener {
    final QuesDetailHolder holder;
    final QuesDetailEntity.DataBean.AnswerBean answer;

    ExpandAnswerClickListener(QuesDetailHolder holder, QuesDetailEntity.DataBean.AnswerBean answer) {
        this.holder = holder;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        // Passing this answer means the adopt request started from the dialog targets this answer.
        holder.showAdoptDialog(answer);
        AnalyticsHelper.trackEvent(holder.context, "b_askquestion_question_xs");

    }
}
