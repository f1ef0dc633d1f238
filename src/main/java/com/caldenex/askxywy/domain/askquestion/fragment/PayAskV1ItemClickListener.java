/*
 * Click handler for a whole row in the PayAskFragmentV1 question list, which dispatches on the
 * question's category string. Category "1" either submits an order through the fragment or opens
 * an assigned payment, chosen by pageSize. Category "3" opens DoctorServiceEstimateActivity, and
 * "7" opens UpdateQuestionActivityV1 with a DoctorBean built from the question. Any other category
 * does nothing, and so does "1" with a pageSize other than 2 or 3.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.UpdateQuestionActivityV1;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.domain.askquestion.model.QuestionInfo;
import com.caldenex.askxywy.domain.estimate.activity.DoctorServiceEstimateActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;

/**
 * 付费咨询页面单个item点击事件
 */
class PayAskV1ItemClickListener implements View.OnClickListener {

    PayAskV1ItemClickListener(PayAskFragmentV1.QuestionAdapter adapter, QuestionInfo question) {
        this.parentCallback = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        String category = question.getCategory();
        if ("1".equals(category)) {
            // pageSize 3 needs a non-empty tag and a non-null source. If either is missing the
            // order is skipped without feedback. Tag, source, price and summary go to submitOrder
            // in that order.
            if (question.getPageSize() == 3) {
                if (question.getTag() != null && question.getTag().length() > 0 &&
                        question.getSource() != null) {
                    parentCallback.fragment.submitOrder(question.getTag(), question.getSource(),
                            question.getPrice(), question.getSummary());
                }
            } else if (question.getPageSize() == 2) {
                // pageSize 2 pays with content as the first value, source as the amount and a
                // fixed 1 as the last argument.
                AskPayLauncher
                        .launchPayAssigned(parentCallback.fragment.getContext(),
                                question.getContent(), question.getSource(), 1);
            }
        } else if ("3".equals(category)) {
            // This branch uses getActivity rather than getContext and passes title, tag, price,
            // summary and a fixed 0.
            DoctorServiceEstimateActivity.start
                    (parentCallback.fragment.getActivity(),
                            question.getTitle(), question.getTag(), question.getPrice(),
                            question.getSummary(), 0);

        } else if ("7".equals(category)) {
            if (question.getContent() != null && question.getContent().length() > 0) {
                // The field mapping is the same as in the ask-button listener: tag becomes the
                // doctor id, source the price, price the name, and so on.
                DoctorBean doctor = new DoctorBean();
                doctor.setDoctor_id(question.getTag());
                doctor.setPrice(question.getSource());
                doctor.setName(question.getPrice());
                doctor.setHospital(question.getType());
                doctor.setSubject(question.getLabel());
                doctor.setJob(question.getExtra());
                doctor.setPhoto(question.getSummary());

                UpdateQuestionActivityV1.start(parentCallback.fragment.getContext(),
                        question.getContent(), doctor);
            }
        }
    }

    final PayAskFragmentV1.QuestionAdapter parentCallback;

    final QuestionInfo question;
}
