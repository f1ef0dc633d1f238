/*
 * Fills the update-question activity's view fields from its layout: bind looks up each view by its
 * layout id, casts it to the field's declared type and stores it on the target; unbind sets the
 * same fields back to null. Both methods cover the same fifteen fields. A field added to or
 * removed from one method must be changed in the other too, or a view reference is left behind or
 * never set.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.NoMenuEditText;

public class UpdateQuestionActivity$$ViewBinder<T extends com.caldenex.askxywy.domain.askquestion.activity.UpdateQuestionActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mAddLayout, "field 'mAddLayout'");
        target.mAddLayout = finder.castView(view, R.id.mAddLayout, "field 'mAddLayout'");
        view = finder.findRequiredView(source, R.id.mPatientDetail, "field 'mPatientDetail'");
        target.mPatientDetail = finder.castView(view, R.id.mPatientDetail, "field 'mPatientDetail'");
        view = finder.findRequiredView(source, R.id.mPatientLayout, "field 'mPatientLayout'");
        target.mPatientLayout = finder.castView(view, R.id.mPatientLayout, "field 'mPatientLayout'");
        view = finder.findRequiredView(source, R.id.mEtQuestionDescribe, "field 'mEtQuestionDescribe'");
        target.mEtQuestionDescribe = finder.castView(view, R.id.mEtQuestionDescribe, "field 'mEtQuestionDescribe'");
        view = finder.findRequiredView(source, R.id.mAddPic, "field 'mAddPic'");
        target.mAddPic = finder.castView(view, R.id.mAddPic, "field 'mAddPic'");
        view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
        target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
        // The view under mXrvAskQuestionPicGv goes into questionPicturesGridview, a RecyclerView
        // field, so the layout must hold a RecyclerView at that id or the cast fails.
        view = finder.findRequiredView(source, R.id.mXrvAskQuestionPicGv, "field 'questionPicturesGridview'");
        target.questionPicturesGridview = finder.castView(view, R.id.mXrvAskQuestionPicGv, "field 'questionPicturesGridview'");
        view = finder.findRequiredView(source, R.id.tv_voice_input, "field 'mVoiceInput'");
        target.mVoiceInput = finder.castView(view, R.id.tv_voice_input, "field 'mVoiceInput'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.tv_take_pic, "field 'mTakePic'");
        target.mTakePic = finder.castView(view, R.id.tv_take_pic, "field 'mTakePic'");
        view = finder.findRequiredView(source, R.id.lv_patiants, "field 'mPatiantLv'");
        target.mPatiantLv = finder.castView(view, R.id.lv_patiants, "field 'mPatiantLv'");
        // The chooser layout and its three buttons below are all required. The activity later
        // shows and hides this layout and attaches click listeners to each of them.
        view = finder.findRequiredView(source, R.id.patiants_choice_layout, "field 'mChoicePatiantLayout'");
        target.mChoicePatiantLayout = finder.castView(view, R.id.patiants_choice_layout, "field 'mChoicePatiantLayout'");
        view = finder.findRequiredView(source, R.id.mAddBtn, "field 'mAddBtn'");
        target.mAddBtn = finder.castView(view, R.id.mAddBtn, "field 'mAddBtn'");
        view = finder.findRequiredView(source, R.id.mCancelChoiceBtn, "field 'mCancelChoiceBtn'");
        target.mCancelChoiceBtn = finder.castView(view, R.id.mCancelChoiceBtn, "field 'mCancelChoiceBtn'");
        view = finder.findRequiredView(source, R.id.mConfirmChoiceBtn, "field 'mConfirmChoiceBtn'");
        target.mConfirmChoiceBtn = finder.castView(view, R.id.mConfirmChoiceBtn, "field 'mConfirmChoiceBtn'");
    }

    /**
     * Clears every reference that bind stored, so the activity holds no views after unbinding. It
     * removes no listeners and changes nothing in the views themselves.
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
