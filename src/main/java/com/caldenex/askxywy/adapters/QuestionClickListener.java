/*
 * Opens the post detail screen for the question at a stored position in an IllnessQuestionAdapter,
 * passing the adapter's context and the question's qid, then logs an analytics event.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailPostActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class QuestionClickListener implements View.OnClickListener {

    final IllnessQuestionAdapter adapter;
    final int position;

    QuestionClickListener(IllnessQuestionAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DocQuestionDetailPostActivity.startActivity(adapter.context, adapter.questions.get(position).getQid());
        AnalyticsHelper.trackEvent(adapter.context, "b_jbbk_wdxq");
    }
}
