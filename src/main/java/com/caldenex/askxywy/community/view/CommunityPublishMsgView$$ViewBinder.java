/*
 * Binds views for CommunityPublishMsgView with ButterKnife. bind looks up each of the seven
 * annotated views by resource id, casts it to the field's type and assigns it to the target.
 * unbind clears the same seven fields.
 */
package com.caldenex.askxywy.community.view;

import android.view.View;

import butterknife.ButterKnife;

public class CommunityPublishMsgView$$ViewBinder<T extends CommunityPublishMsgView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, so all seven views must be
    // present. The quoted text names the field in that error.
    view = finder.findRequiredView(source, 2131231860, "field 'mMListView'");
    target.mMListView = finder.castView(view, 2131231860, "field 'mMListView'");
    view = finder.findRequiredView(source, 2131232574, "field 'swipIndex'");
    target.swipIndex = finder.castView(view, 2131232574, "field 'swipIndex'");
    view = finder.findRequiredView(source, 2131231835, "field 'loadFailedImageview'");
    target.loadFailedImageview = finder.castView(view, 2131231835, "field 'loadFailedImageview'");
    view = finder.findRequiredView(source, 2131231836, "field 'loadFailedText'");
    target.loadFailedText = finder.castView(view, 2131231836, "field 'loadFailedText'");
    view = finder.findRequiredView(source, 2131232318, "field 'reload'");
    target.reload = finder.castView(view, 2131232318, "field 'reload'");
    view = finder.findRequiredView(source, 2131231838, "field 'loadFailedView'");
    target.loadFailedView = finder.castView(view, 2131231838, "field 'loadFailedView'");
    view = finder.findRequiredView(source, 2131232232, "field 'progressSymptom'");
    target.progressSymptom = finder.castView(view, 2131232232, "field 'progressSymptom'");
  }

  /**
   * Nulling the fields drops the view references. After unbind the target must not use these views
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mMListView = null;
    target.swipIndex = null;
    target.loadFailedImageview = null;
    target.loadFailedText = null;
    target.reload = null;
    target.loadFailedView = null;
    target.progressSymptom = null;
  }
}
