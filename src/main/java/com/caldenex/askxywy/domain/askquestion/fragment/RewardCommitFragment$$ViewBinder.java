/*
 * ButterKnife view binder for RewardCommitFragment. bind looks up five required views in source by
 * id and casts each into the matching target field, and unbind nulls the same five fields.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.AutoWrapView;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

@SuppressWarnings("RedundantCast")
public class RewardCommitFragment$$ViewBinder<T extends RewardCommitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, and castView fails if the view has the wrong
    // type; the quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleViewWithBack) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.reward_autoview, "field 'rewardAutoView'");
    target.rewardAutoView = (AutoWrapView) finder.castView(view, R.id.reward_autoview, "field 'rewardAutoView'");
    view = (View) finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = (ImageView) finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = (RelativeLayout) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = (View) finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
    target.tvAgreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
   * holding the destroyed views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.rewardAutoView = null;
    target.cbAgree = null;
    target.btnCommit = null;
    target.tvAgreement = null;
  }
}
