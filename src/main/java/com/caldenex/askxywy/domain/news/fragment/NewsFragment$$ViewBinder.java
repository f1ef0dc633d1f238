/*
 * Binds NewsFragment's three tab text views and its fragment container with Butter Knife. bind
 * finds each required view by id in source and casts it into its field, and unbind clears all four
 * fields.
 */
package com.caldenex.askxywy.domain.news.fragment;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class NewsFragment$$ViewBinder<T extends com.caldenex.askxywy.domain.news.fragment.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail, so every id must be in the layout.
    view = finder.findRequiredView(source, 2131232024, "field 'newsTab'");
    target.newsTab = finder.castView(view, 2131232024, "field 'newsTab'");
    view = finder.findRequiredView(source, 2131231802, "field 'liveTab'");
    target.liveTab = finder.castView(view, 2131231802, "field 'liveTab'");
    view = finder.findRequiredView(source, 2131232963, "field 'videoTab'");
    target.videoTab = finder.castView(view, 2131232963, "field 'videoTab'");
    view = finder.findRequiredView(source, 2131231350, "field 'flContainer'");
    target.flContainer = finder.castView(view, 2131231350, "field 'flContainer'");
  }

  @Override public void unbind(T target) {
    // After this the fields are null, so code running after onDestroyView must not use them.
    target.newsTab = null;
    target.liveTab = null;
    target.videoTab = null;
    target.flContainer = null;
  }
}
