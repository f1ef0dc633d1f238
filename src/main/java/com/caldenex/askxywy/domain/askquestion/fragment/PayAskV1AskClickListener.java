/*
 * Click handler for the ask button on a PayAskFragmentV1 question row. It sets the question's desc
 * to "1", builds a DoctorBean from the question's generic fields and opens either
 * UpdateQuestionActivityV1 or AskQuestionActivityV1. The QuestionInfo fields carry other data: tag
 * holds the doctor id, source the price, price the name, type the hospital, label the subject,
 * extra the job and summary the photo. The fromPayPage flag only chooses whether
 * AskQuestionActivityV1 receives the command string "4" or null.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.AskQuestionActivityV1;
import com.caldenex.askxywy.domain.askquestion.activity.UpdateQuestionActivityV1;
import com.caldenex.askxywy.domain.askquestion.model.QuestionInfo;
import com.caldenex.askxywy.model.entity.DoctorBean;

/**
 * 根据问题类别跳转到不同问诊页面
 */

class PayAskV1AskClickListener implements View.OnClickListener {

    PayAskV1AskClickListener(PayAskFragmentV1.QuestionAdapter adapter, QuestionInfo question,boolean fromPayPage) {
        this.parentCallback = adapter;
        this.question = question;
        this.fromPayPage = fromPayPage;
    }

    @Override
    public void onClick(View v) {
        // This runs before any branch, so the question is changed even when no screen opens.
        question.setDesc("1");
        // Category "7" opens the update screen, but only when content is non-empty. With empty
        // content the click changes nothing but desc.
        if ("7".equals(question.getCategory())) {
            if (question.getContent() != null && question.getContent().length() > 0) {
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
        } else if (!"0".equals(question.getTitle()) && question.getTitle() != null &&
                question.getContent() != null) {

            // Reached when the category is not "7", the title is non-null and not "0", and the
            // content is non-null. Title and content are both passed to the ask screen.
            DoctorBean doctor = new DoctorBean();
            doctor.setDoctor_id(question.getTag());
            doctor.setPrice(question.getSource());
            doctor.setName(question.getPrice());
            doctor.setHospital(question.getType());
            doctor.setSubject(question.getLabel());
            doctor.setJob(question.getExtra());
            doctor.setPhoto(question.getSummary());

            // With fromPayPage true the screen gets cmd "4"; with false it gets null.
            String cmd = fromPayPage?"4" : null;
                AskQuestionActivityV1.start(parentCallback.fragment.getContext(), question
                        .getTitle(), question.getContent(), doctor, question.getPageSize(),
                        question.getCategory(),cmd);
        } else {
            // Fallback for a null or "0" title, or a null content. It uses the start overload
            // without a title, and content is passed after the category.
            DoctorBean doctor = new DoctorBean();
            doctor.setDoctor_id(question.getTag());
            doctor.setPrice(question.getSource());
            doctor.setName(question.getPrice());
            doctor.setHospital(question.getType());
            doctor.setSubject(question.getLabel());
            doctor.setJob(question.getExtra());
            doctor.setPhoto(question.getSummary());

            String cmd = fromPayPage?"4" : null;
                AskQuestionActivityV1.start(parentCallback.fragment.getContext(),
                        doctor, question
                        .getPageSize(), question.getCategory(),question.getContent(),cmd);
        }
    }

    /**
     * The adapter's fragment supplies the Context used to start every screen here.
     */
    final PayAskFragmentV1.QuestionAdapter parentCallback;

    final QuestionInfo question;

    final boolean fromPayPage;
}
