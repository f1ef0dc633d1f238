/*
 * Wires MyCommunityActivity's annotated view fields to the inflated layout through ButterKnife.
 * bind looks up each id in source via the finder, casts the view to the field's type and stores it
 * on the target. unbind clears the same eleven fields to null so the views can be released. bind
 * must run after the layout is set, as MyCommunityActivity.onCreate does after setContentView.
 */
package com.caldenex.askxywy.community.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.view.ScrollerTabView;

public class MyCommunityActivity$$ViewBinder<T extends MyCommunityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when source lacks the id. A layout
   * missing any of these eleven views therefore stops binding at that lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; the string argument only names the field in error messages.
    View view;
    view = finder.findRequiredView(source, R.id.lback, "field 'mLback'");
    target.mLback = finder.castView(view, R.id.lback, "field 'mLback'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'mTitleName'");
    target.mTitleName = finder.castView(view, R.id.title_name, "field 'mTitleName'");
    view = finder.findRequiredView(source, R.id.refresh_btn, "field 'mRefreshBtn'");
    target.mRefreshBtn = finder.castView(view, R.id.refresh_btn, "field 'mRefreshBtn'");
    view = finder.findRequiredView(source, R.id.loading_progressbar, "field 'mLoadingProgressbar'");
    target.mLoadingProgressbar = finder.castView(view, R.id.loading_progressbar, "field 'mLoadingProgressbar'");
    view = finder.findRequiredView(source, R.id.refresh_progress, "field 'mRefreshProgress'");
    target.mRefreshProgress = finder.castView(view, R.id.refresh_progress, "field 'mRefreshProgress'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.tab1, "field 'mTab1'");
    target.mTab1 = finder.castView(view, R.id.tab1, "field 'mTab1'");
    view = finder.findRequiredView(source, R.id.tab2, "field 'mTab2'");
    target.mTab2 = finder.castView(view, R.id.tab2, "field 'mTab2'");
    view = finder.findRequiredView(source, R.id.ll_item_container, "field 'mLlItemContainer'");
    target.mLlItemContainer = finder.castView(view, R.id.ll_item_container, "field 'mLlItemContainer'");
    view = finder.findRequiredView(source, R.id.scllorTabView, "field 'mScllorTabView'");
    target.mScllorTabView = finder.castView(view, R.id.scllorTabView, "field 'mScllorTabView'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  /**
   * Mirrors bind field by field. After it runs, the target must not touch these views, since they
   * are null.
   */
  @Override public void unbind(T target) {
    target.mLback = null;
    target.mTitleName = null;
    target.mRefreshBtn = null;
    target.mLoadingProgressbar = null;
    target.mRefreshProgress = null;
    target.mRefresh = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mLlItemContainer = null;
    target.mScllorTabView = null;
    target.mViewPager = null;
  }
}
