/*
 * Looks up each view the detail screen needs inside a source object, through the finder
 * ButterKnife passes in, and stores it in the matching package-visible field of an
 * AskDetailActivity. bind runs the lookups one after another with a single reused local, and
 * unbind nulls the same fields so the activity can drop its view references after teardown. The
 * activity calls ButterKnife.bind(this) right after setContentView, and that order is required:
 * each lookup is mandatory and fails when its id is absent from the inflated layout.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.views.CircleImageView;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * The type bound lets T be AskDetailActivity or any subclass, so one binder writes the fields that
 * such a subclass inherits.
 */
public class AskDetailActivity$$ViewBinder<T extends com.caldenex.askxywy.domain.reward.activity.AskDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists in source, and the quoted
    // description names the field in that error. castView reuses the same description when the
    // view is not of the field's type.
    view = finder.findRequiredView(source, 2131232691, "field 'mTitlebarTimedPromotions'");
    target.mTitlebarTimedPromotions = (TitleViewWithBack) finder.castView(view, 2131232691, "field 'mTitlebarTimedPromotions'");
    view = finder.findRequiredView(source, 2131231232, "field 'mDoctorHead'");
    target.mDoctorHead = (CircleImageView) finder.castView(view, 2131231232, "field 'mDoctorHead'");
    view = finder.findRequiredView(source, 2131232797, "field 'mTvDoctorName'");
    target.mTvDoctorName = (TextView) finder.castView(view, 2131232797, "field 'mTvDoctorName'");
    view = finder.findRequiredView(source, 2131232796, "field 'mTvDoctorLevel'");
    target.mTvDoctorLevel = (TextView) finder.castView(view, 2131232796, "field 'mTvDoctorLevel'");
    view = finder.findRequiredView(source, 2131231679, "field 'mIvAcquireMoney'");
    target.mIvAcquireMoney = (ImageView) finder.castView(view, 2131231679, "field 'mIvAcquireMoney'");
    view = finder.findRequiredView(source, 2131232876, "field 'mTvQuestionSuggest'");
    target.mTvQuestionSuggest = (TextView) finder.castView(view, 2131232876, "field 'mTvQuestionSuggest'");
    view = finder.findRequiredView(source, 2131232915, "field 'mTvUseful'");
    target.mTvUseful = (TextView) finder.castView(view, 2131232915, "field 'mTvUseful'");
    // mLine, mAppendContainer and fl_accept are declared as plain View, so the found view is
    // stored without a castView type check.
    view = finder.findRequiredView(source, 2131231780, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, 2131232744, "field 'mTvAskNum'");
    target.mTvAskNum = (TextView) finder.castView(view, 2131232744, "field 'mTvAskNum'");
    view = finder.findRequiredView(source, 2131232745, "field 'mTvAskTime'");
    target.mTvAskTime = (TextView) finder.castView(view, 2131232745, "field 'mTvAskTime'");
    view = finder.findRequiredView(source, 2131232746, "field 'mTvAskTip'");
    target.mTvAskTip = (TextView) finder.castView(view, 2131232746, "field 'mTvAskTip'");
    view = finder.findRequiredView(source, 2131231347, "field 'mFlAskTip'");
    target.mFlAskTip = (FrameLayout) finder.castView(view, 2131231347, "field 'mFlAskTip'");
    view = finder.findRequiredView(source, 2131230825, "field 'mAppendLv'");
    target.mAppendLv = (LinearLayout) finder.castView(view, 2131230825, "field 'mAppendLv'");
    view = finder.findRequiredView(source, 2131232029, "field 'noAppend'");
    target.noAppend = (TextView) finder.castView(view, 2131232029, "field 'noAppend'");
    view = finder.findRequiredView(source, 2131230826, "field 'mAppendNum'");
    target.mAppendNum = (TextView) finder.castView(view, 2131230826, "field 'mAppendNum'");
    view = finder.findRequiredView(source, 2131231377, "field 'mGive'");
    target.mGive = (TextView) finder.castView(view, 2131231377, "field 'mGive'");
    // This id is read from the R constant rather than written as a literal, so it takes whatever
    // value that class holds at run time.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131230824, "field 'mAppendContainer'");
    target.mAppendContainer = view;
    view = finder.findRequiredView(source, 2131230806, "field 'mAgreeTv'");
    target.mAgreeTv = (TextView) finder.castView(view, 2131230806, "field 'mAgreeTv'");
    view = finder.findRequiredView(source, 2131231057, "field 'mCommentTv'");
    target.mCommentTv = (TextView) finder.castView(view, 2131231057, "field 'mCommentTv'");
    view = finder.findRequiredView(source, 2131230823, "field 'mAppednTv'");
    target.mAppednTv = (TextView) finder.castView(view, 2131230823, "field 'mAppednTv'");
    view = finder.findRequiredView(source, 2131230736, "field 'mAcceptTv'");
    target.mAcceptTv = (TextView) finder.castView(view, 2131230736, "field 'mAcceptTv'");
    view = finder.findRequiredView(source, 2131231346, "field 'fl_accept'");
    target.fl_accept = view;
  }

  /**
   * Clears exactly the fields bind assigned, one for one, so target keeps no view references; the
   * views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    target.mTitlebarTimedPromotions = null;
    target.mDoctorHead = null;
    target.mTvDoctorName = null;
    target.mTvDoctorLevel = null;
    target.mIvAcquireMoney = null;
    target.mTvQuestionSuggest = null;
    target.mTvUseful = null;
    target.mLine = null;
    target.mTvAskNum = null;
    target.mTvAskTime = null;
    target.mTvAskTip = null;
    target.mFlAskTip = null;
    target.mAppendLv = null;
    target.noAppend = null;
    target.mAppendNum = null;
    target.mGive = null;
    target.mTitle = null;
    target.mAppendContainer = null;
    target.mAgreeTv = null;
    target.mCommentTv = null;
    target.mAppednTv = null;
    target.mAcceptTv = null;
    target.fl_accept = null;
  }
}
