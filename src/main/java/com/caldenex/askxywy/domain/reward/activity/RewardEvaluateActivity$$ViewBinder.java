/*
 * Fills RewardEvaluateActivity's @Bind fields from its layout and clears them again: the title
 * bar, five CheckBoxes and the NoMenuEditText for the comment text. bind and unbind touch the same
 * seven fields, so a field added to the activity needs a line in each.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class RewardEvaluateActivity$$ViewBinder<T extends RewardEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found with findRequiredView and cast to its field's type. A missing id or a view of
   * the wrong class fails with the quoted field name, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_timed_promotions, "field 'mTitlebarTimedPromotions'");
    target.mTitlebarTimedPromotions = finder.castView(view, R.id.titlebar_timed_promotions, "field 'mTitlebarTimedPromotions'");
    view = finder.findRequiredView(source, R.id.m_cb1, "field 'mCb1'");
    target.mCb1 = finder.castView(view, R.id.m_cb1, "field 'mCb1'");
    view = finder.findRequiredView(source, R.id.m_cb2, "field 'mCb2'");
    target.mCb2 = finder.castView(view, R.id.m_cb2, "field 'mCb2'");
    view = finder.findRequiredView(source, R.id.m_cb3, "field 'mCb3'");
    target.mCb3 = finder.castView(view, R.id.m_cb3, "field 'mCb3'");
    view = finder.findRequiredView(source, R.id.m_cb4, "field 'mCb4'");
    target.mCb4 = finder.castView(view, R.id.m_cb4, "field 'mCb4'");
    view = finder.findRequiredView(source, R.id.m_cb5, "field 'mCb5'");
    target.mCb5 = finder.castView(view, R.id.m_cb5, "field 'mCb5'");
    view = finder.findRequiredView(source, R.id.m_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.m_content, "field 'mContent'");
  }

  /**
   * Nulls the same seven fields that bind set, releasing the views.
   */
  @Override public void unbind(T target) {
    target.mTitlebarTimedPromotions = null;
    target.mCb1 = null;
    target.mCb2 = null;
    target.mCb3 = null;
    target.mCb4 = null;
    target.mCb5 = null;
    target.mContent = null;
  }
}
