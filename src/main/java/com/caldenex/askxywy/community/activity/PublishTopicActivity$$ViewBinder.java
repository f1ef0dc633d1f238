/*
 * Copies seven views from an inflated source into the matching fields of a PublishTopicActivity,
 * and later clears them. bind must run before any of those fields is read, and unbind sets each
 * one back to null.
 */
package com.caldenex.askxywy.community.activity;

import android.view.View;

import butterknife.ButterKnife;

public class PublishTopicActivity$$ViewBinder<T extends com.caldenex.askxywy.community.activity.PublishTopicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by its resource id and then cast to the field's declared type. The quoted
   * string names the field in the error ButterKnife raises when a required view is missing or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232676, "field 'titleView'");
    target.titleView = finder.castView(view, 2131232676, "field 'titleView'");
    view = finder.findRequiredView(source, 2131232239, "field 'publishTopicTitle'");
    target.publishTopicTitle = finder.castView(view, 2131232239, "field 'publishTopicTitle'");
    view = finder.findRequiredView(source, 2131232236, "field 'publishTopicEdittext'");
    target.publishTopicEdittext = finder.castView(view, 2131232236, "field 'publishTopicEdittext'");
    view = finder.findRequiredView(source, 2131232235, "field 'publishTopicChangeicon'");
    target.publishTopicChangeicon = finder.castView(view, 2131232235, "field 'publishTopicChangeicon'");
    view = finder.findRequiredView(source, 2131232238, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131232238, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131232237, "field 'publishTopicImageNum'");
    target.publishTopicImageNum = finder.castView(view, 2131232237, "field 'publishTopicImageNum'");
    view = finder.findRequiredView(source, 2131232234, "field 'publishTopicAddpicLayout'");
    target.publishTopicAddpicLayout = finder.castView(view, 2131232234, "field 'publishTopicAddpicLayout'");
  }

  /**
   * Drops every view reference so the views can be reclaimed. Any read of these fields after this
   * call sees null.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.publishTopicTitle = null;
    target.publishTopicEdittext = null;
    target.publishTopicChangeicon = null;
    target.mRecyclerView = null;
    target.publishTopicImageNum = null;
    target.publishTopicAddpicLayout = null;
  }
}
