/*
 * Click handler for a row in RewardAskFragment's question list. It logs an analytics event, then
 * picks a screen from the question's source and status. Questions whose ques_from is "pay_ques"
 * map statuses "1" to "4" onto QuestionDetailForPayActivity or onto AskQuestionActivity with a
 * mode number. Other questions open QuestionDetailForPayActivity for status "1" or
 * RewardQuestionActivity for "2" and "3". Any other status opens nothing.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.AskQuestionActivity;
import com.caldenex.askxywy.domain.reward.activity.QuestionDetailForPayActivity;
import com.caldenex.askxywy.domain.reward.activity.RewardQuestionActivity;
import com.caldenex.askxywy.model.entity.MyQuestionBean;
import com.caldenex.askxywy.util.AnalyticsHelper;

class RewardQuestionClickListener implements View.OnClickListener {

    RewardQuestionClickListener(RewardAskFragment.QuestionAdapter adapter, MyQuestionBean bean) {
        parentCallback = adapter;
        question = bean;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent
                (parentCallback.fragment.getActivity(), "b_myquesiton_normalask_allclick");
        String qstatus = question.getQstatus();
        String ques_from = question.getQues_from();
        // A null or empty ques_from falls through to the else branch, the same as any other
        // source.
        if (ques_from != null && ques_from.length() > 0 && ques_from.equals("pay_ques")) {
            if ("1".equals(qstatus)) {
                // The qid is turned into a string by appending "".
                QuestionDetailForPayActivity.start(parentCallback.fragment
                        .getActivity(), question.getQid() +
                        "");
            } else if ("2".equals(qstatus)) {
                // Among pay questions, status "2" uses mode 1 and status "4" uses mode 2.
                AskQuestionActivity.start(parentCallback.fragment.getContext(), 1, String.valueOf
                        (question.getQid()));
            } else if ("3".equals(qstatus)) {
                // Pay questions with status "3" use mode 3 when qgrade is 0 and mode 4 for any
                // other grade.
                if (question.getQgrade() == 0) {
                    AskQuestionActivity.start(parentCallback.fragment.getContext(), 3, String.valueOf
                            (question.getQid()));
                } else {
                    AskQuestionActivity.start(parentCallback.fragment.getContext(), 4, String.valueOf
                            (question.getQid()));
                }
            } else if ("4".equals(qstatus)) {
                AskQuestionActivity.start(parentCallback.fragment.getContext(),
                        2, String.valueOf(question.getQid()));
            }
        } else {
            if ("1".equals(qstatus)) {
                QuestionDetailForPayActivity.start
                        (parentCallback.fragment.getActivity()
                                , question.getQid() +
                                "");
            } else if ("2".equals(qstatus) || "3".equals(qstatus)) {
                RewardQuestionActivity.startActivity(parentCallback
                        .fragment.getContext(), question.getQid() + "");
            }

        }
    }

    final RewardAskFragment.QuestionAdapter parentCallback;

    final MyQuestionBean question;
}
