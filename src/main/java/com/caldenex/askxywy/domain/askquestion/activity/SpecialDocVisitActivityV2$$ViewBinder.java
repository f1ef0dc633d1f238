/*
 * Binds the views of SpecialDocVisitActivityV2 for ButterKnife. bind looks up fourteen views in
 * the given source and casts each one into the matching field of the target. unbind sets the same
 * fourteen fields back to null. Each id goes to both findRequiredView and castView, and the quoted
 * label names the field so that a failure message can say which field it was.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import butterknife.ButterKnife;

public class SpecialDocVisitActivityV2$$ViewBinder<T extends com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivityV2>
        implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the source has no view with that
   * id. castView fails when the view's class does not fit the field's declared type. In either
   * case a layout mismatch stops binding here instead of leaving a field null. The calls run in
   * field order, so a failure leaves the earlier fields set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230762, "field 'mAddLayout'");
    target.mAddLayout = finder.castView(view, 2131230762, "field 'mAddLayout'");
    view = finder.findRequiredView(source, 2131232125, "field 'mPatientDetail'");
    target.mPatientDetail = finder.castView(view, 2131232125, "field 'mPatientDetail'");
    view = finder.findRequiredView(source, 2131232126, "field 'mPatientLayout'");
    target.mPatientLayout = finder.castView(view, 2131232126, "field 'mPatientLayout'");
    view = finder.findRequiredView(source, 2131230798, "field 'mAddPic'");
    target.mAddPic = finder.castView(view, 2131230798, "field 'mAddPic'");
    view = finder.findRequiredView(source, 2131231807, "field 'llAdd'");
    target.llAdd = finder.castView(view, 2131231807, "field 'llAdd'");
    view = finder.findRequiredView(source, 2131232267, "field 'questionPicturesGridview'");
    target.questionPicturesGridview = finder.castView(view, 2131232267, "field 'questionPicturesGridview'");
    view = finder.findRequiredView(source, 2131232975, "field 'mVoiceInput'");
    target.mVoiceInput = finder.castView(view, 2131232975, "field 'mVoiceInput'");
    view = finder.findRequiredView(source, 2131231101, "field 'count'");
    target.count = finder.castView(view, 2131231101, "field 'count'");
    view = finder.findRequiredView(source, 2131232602, "field 'mTakePic'");
    target.mTakePic = finder.castView(view, 2131232602, "field 'mTakePic'");
    view = finder.findRequiredView(source, 2131232123, "field 'mPatiantLv'");
    target.mPatiantLv = finder.castView(view, 2131232123, "field 'mPatiantLv'");
    view = finder.findRequiredView(source, 2131231020, "field 'mChoicePatiantLayout'");
    target.mChoicePatiantLayout = finder.castView(view, 2131231020, "field 'mChoicePatiantLayout'");
    view = finder.findRequiredView(source, 2131230761, "field 'mAddBtn'");
    target.mAddBtn = finder.castView(view, 2131230761, "field 'mAddBtn'");
    view = finder.findRequiredView(source, 2131230979, "field 'mCancelChoiceBtn'");
    target.mCancelChoiceBtn = finder.castView(view, 2131230979, "field 'mCancelChoiceBtn'");
    view = finder.findRequiredView(source, 2131231083, "field 'mConfirmChoiceBtn'");
    target.mConfirmChoiceBtn = finder.castView(view, 2131231083, "field 'mConfirmChoiceBtn'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds the views. Any use of these
   * fields after this and before another bind sees null.
   */
  @Override public void unbind(T target) {
    target.mAddLayout = null;
    target.mPatientDetail = null;
    target.mPatientLayout = null;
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
