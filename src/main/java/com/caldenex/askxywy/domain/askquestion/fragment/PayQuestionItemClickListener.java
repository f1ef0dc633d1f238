/*
 * Click handler for a row in PayAskFragment's list. It logs an analytics event, then routes on the
 * question's category string. Most categories call AskQuestionActivityNew.launchWithType with
 * title, content, a numeric type and pageSize. Category "1" opens QuestionDetailForPayActivityNew,
 * "7" opens UpdateQuestionActivity, and "8" either launches the ask screen or starts a pay
 * request, depending on the title. An unknown or null category only records the event.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.AskQuestionActivityNew;
import com.caldenex.askxywy.domain.askquestion.activity.QuestionDetailForPayActivityNew;
import com.caldenex.askxywy.domain.askquestion.activity.UpdateQuestionActivity;
import com.caldenex.askxywy.domain.askquestion.model.QuestionInfo;
import com.caldenex.askxywy.util.AnalyticsHelper;

class PayQuestionItemClickListener implements View.OnClickListener {

    PayQuestionItemClickListener(PayAskFragment.PayAskAdapter adapter, QuestionInfo question) {
        this.parentCallback = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        // The event is tracked before routing, so it is recorded for every click, including clicks
        // that open nothing.
        AnalyticsHelper.trackEvent
                (parentCallback.fragment.getActivity(), "b_myquesiton_fastask_allclick");
        String category = question.getCategory();
        if ("1".equals(category)) {
            // Appending "" turns a null content into the string "null" rather than passing null.
            QuestionDetailForPayActivityNew.start(parentCallback.fragment
                    .getActivity(), question.getContent() +
                    "");
        } else if ("2".equals(category)) {
            // Category "2" is sent as type 1. Categories "5", "3", "4" and "9" are sent with their
            // own number as the type.
            AskQuestionActivityNew
                    .launchWithType(parentCallback.fragment.getContext(), question.getTitle(),
                            question.getContent(), 1, question.getPageSize());
        } else if ("7".equals(category)) {
            UpdateQuestionActivity.startActivity(parentCallback.fragment.getContext(),
                    question.getContent());
        } else if ("5".equals(category)) {
            AskQuestionActivityNew
                    .launchWithType(parentCallback.fragment.getContext(), question.getTitle(),
                            question.getContent(), 5, question.getPageSize());
        } else if ("8".equals(category)) {
            String title = question.getTitle
                    ();
            // A title that is non-null, not "0" and non-empty opens the ask screen with type 8.
            if (title != null && !title.equals("0") && title.length() != 0) {
                AskQuestionActivityNew
                        .launchWithType(parentCallback.fragment.getContext(),
                                question.getTitle(), question.getContent(),
                                8, question.getPageSize());
            } else {
                // Otherwise startPayRequest gets tag, then source. If either is null, the click
                // has no effect beyond the analytics event.
                if (question.getSource() != null && question.getTag() != null) {
                    parentCallback.fragment
                            .startPayRequest(question.getTag(), question.getSource());
                }
            }
        } else if ("3".equals(category)) {
            AskQuestionActivityNew
                    .launchWithType(parentCallback.fragment.getContext(),
                            question.getTitle(), question.getContent(),
                            3, question.getPageSize());

        } else if ("4".equals(category)) {
            AskQuestionActivityNew.launchWithType(parentCallback.fragment.getContext(),
                    question.getTitle(), question.getContent(),
                    4, question.getPageSize());

        } else if ("6".equals(category)) {
            // Category "6" is sent with type 8, the same type as category "8", not 6.
            AskQuestionActivityNew
                    .launchWithType(parentCallback.fragment.getContext(),
                            question.getTitle(), question.getContent(),
                            8, question.getPageSize());

        } else if ("9".equals(category)) {
            AskQuestionActivityNew
                    .launchWithType(parentCallback.fragment.getContext(),
                            question.getTitle(), question.getContent(),
                            9, question.getPageSize());
        }
    }

    final PayAskFragment.PayAskAdapter parentCallback;

    final QuestionInfo question;
}
