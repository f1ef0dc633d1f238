/*
 * Binds the list fragment's RecyclerView and PullToRefreshView with Butter Knife. bind finds each
 * required view by id in source and casts it into its field, and unbind nulls both fields.
 */
package com.caldenex.askxywy.domain.news.fragment;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class NewsItemBaseFragment$$ViewBinder<T extends com.caldenex.askxywy.domain.news.fragment.NewsItemBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail rather than leave the field null.
    view = finder.findRequiredView(source, 2131232305, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131232305, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131232240, "field 'mPullToRefresh'");
    target.mPullToRefresh = finder.castView(view, 2131232240, "field 'mPullToRefresh'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPullToRefresh = null;
  }
}
