/*
 * Copies the views of UpdateQuestionActivityV1's layout into that activity's fields and clears
 * them again. bind looks up each view in source by resource id and casts it to its field's type,
 * and unbind sets the same fields back to null.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class UpdateQuestionActivityV1$$ViewBinder<T extends com.caldenex.askxywy.domain.askquestion.activity.UpdateQuestionActivityV1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines finds a view and
        // then casts it into its field, so an id and its field name must appear together in both
        // calls.
        View view;
        // findRequiredView throws when the id is absent from the source, so every id here must
        // exist in the inflated layout; the quoted field name is only used in that error message.
        view = finder.findRequiredView(source, R.id.mAddLayout, "field 'mAddLayout'");
        target.mAddLayout = finder.castView(view, R.id.mAddLayout, "field 'mAddLayout'");
        view = finder.findRequiredView(source, R.id.mPatientDetail, "field 'mPatientDetail'");
        target.mPatientDetail = finder.castView(view, R.id.mPatientDetail, "field 'mPatientDetail'");
        view = finder.findRequiredView(source, R.id.mPatientLayout, "field 'mPatientLayout'");
        target.mPatientLayout = finder.castView(view, R.id.mPatientLayout, "field 'mPatientLayout'");
        // Field names need not match ids: et_question fills mEtQuestionDescribe, iv_add_pic fills
        // mAddPic and ll_add fills llAdd.
        view = finder.findRequiredView(source, R.id.et_question, "field 'mEtQuestionDescribe'");
        target.mEtQuestionDescribe = finder.castView(view, R.id.et_question, "field 'mEtQuestionDescribe'");
        view = finder.findRequiredView(source, R.id.iv_add_pic, "field 'mAddPic'");
        target.mAddPic = finder.castView(view, R.id.iv_add_pic, "field 'mAddPic'");
        view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
        target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
        view = finder.findRequiredView(source, R.id.question_pictures_gird_view, "field 'questionPicturesGridview'");
        target.questionPicturesGridview = finder.castView(view, R.id.question_pictures_gird_view, "field 'questionPicturesGridview'");
        view = finder.findRequiredView(source, R.id.mVoiceInput, "field 'mVoiceInput'");
        target.mVoiceInput = finder.castView(view, R.id.mVoiceInput, "field 'mVoiceInput'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.mTakePic, "field 'mTakePic'");
        target.mTakePic = finder.castView(view, R.id.mTakePic, "field 'mTakePic'");
        view = finder.findRequiredView(source, R.id.mPatiantLv, "field 'mPatiantLv'");
        target.mPatiantLv = finder.castView(view, R.id.mPatiantLv, "field 'mPatiantLv'");
        view = finder.findRequiredView(source, R.id.mChoicePatiantLayout, "field 'mChoicePatiantLayout'");
        target.mChoicePatiantLayout = finder.castView(view, R.id.mChoicePatiantLayout, "field 'mChoicePatiantLayout'");
        view = finder.findRequiredView(source, R.id.mAddBtn, "field 'mAddBtn'");
        target.mAddBtn = finder.castView(view, R.id.mAddBtn, "field 'mAddBtn'");
        view = finder.findRequiredView(source, R.id.mCancelChoiceBtn, "field 'mCancelChoiceBtn'");
        target.mCancelChoiceBtn = finder.castView(view, R.id.mCancelChoiceBtn, "field 'mCancelChoiceBtn'");
        view = finder.findRequiredView(source, R.id.mConfirmChoiceBtn, "field 'mConfirmChoiceBtn'");
        target.mConfirmChoiceBtn = finder.castView(view, R.id.mConfirmChoiceBtn, "field 'mConfirmChoiceBtn'");
    }

    /**
     * Drops every reference that bind set, field for field, so the target no longer holds the
     * views; any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mAddLayout = null;
        target.mPatientDetail = null;
        target.mPatientLayout = null;
        target.mEtQuestionDescribe = null;
        target.mAddPic = null;
        target.llAdd = null;
        target.questionPicturesGridview = null;
        target.mVoiceInput = null;
        target.count = null;
        target.mTakePic = null;
        target.mPatiantLv = null;
        target.mChoicePatiantLayout = null;
        target.mAddBtn = null;
        target.mCancelChoiceBtn = null;
        target.mConfirmChoiceBtn = null;
    }
}
