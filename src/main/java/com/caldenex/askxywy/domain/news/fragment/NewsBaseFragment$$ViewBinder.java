/*
 * Binds the four views of NewsBaseFragment with Butter Knife. bind looks up each required view by
 * id in source and casts it into the target field, and unbind sets all four fields back to null.
 */
package com.caldenex.askxywy.domain.news.fragment;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class NewsBaseFragment$$ViewBinder<T extends com.caldenex.askxywy.domain.news.fragment.NewsBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the view is absent, so the layout must contain every bound id.
    view = finder.findRequiredView(source, 2131232964, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131232964, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131231007, "field 'mChannelLayout'");
    target.mChannelLayout = finder.castView(view, 2131231007, "field 'mChannelLayout'");
    view = finder.findRequiredView(source, 2131230938, "field 'btnChannel'");
    target.btnChannel = finder.castView(view, 2131230938, "field 'btnChannel'");
    view = finder.findRequiredView(source, 2131231685, "field 'channelArrow'");
    target.channelArrow = finder.castView(view, 2131231685, "field 'channelArrow'");
  }

  /**
   * Clearing the fields drops the references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mChannelLayout = null;
    target.btnChannel = null;
    target.channelArrow = null;
  }
}
