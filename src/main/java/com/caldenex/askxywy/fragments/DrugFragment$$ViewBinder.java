/*
 * Binds the seven view fields of a DrugFragment to views found in a source root, and clears them
 * again. bind looks up each view by its id and assigns it to the matching field of the target,
 * cast to that field's type. unbind sets the same seven fields back to null.
 */
package com.caldenex.askxywy.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class DrugFragment$$ViewBinder<T extends DrugFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a view absent from source makes bind fail instead of leaving the
    // field null. The quoted field name is only text for that failure message.
    view = (View) finder.findRequiredView(source, 2131231368, "field 'fragmentWebview'");
    target.fragmentWebview = finder.castView(view, 2131231368, "field 'fragmentWebview'");
    view = (View) finder.findRequiredView(source, 2131230724, "field 'Lback'");
    target.Lback = finder.castView(view, 2131230724, "field 'Lback'");
    view = (View) finder.findRequiredView(source, 2131232310, "field 'refreshBtn'");
    target.refreshBtn = finder.castView(view, 2131232310, "field 'refreshBtn'");
    view = (View) finder.findRequiredView(source, 2131231841, "field 'loadingProgressbar'");
    target.loadingProgressbar = finder.castView(view, 2131231841, "field 'loadingProgressbar'");
    view = (View) finder.findRequiredView(source, 2131232311, "field 'refreshProgress'");
    target.refreshProgress = finder.castView(view, 2131232311, "field 'refreshProgress'");
    view = (View) finder.findRequiredView(source, 2131232309, "field 'refresh'");
    target.refresh = finder.castView(view, 2131232309, "field 'refresh'");
    view = (View) finder.findRequiredView(source, 2131232670, "field 'titleName'");
    target.titleName = finder.castView(view, 2131232670, "field 'titleName'");
  }

  @Override
  public void unbind(T target) {
    target.fragmentWebview = null;
    target.Lback = null;
    target.refreshBtn = null;
    target.loadingProgressbar = null;
    target.refreshProgress = null;
    target.refresh = null;
    target.titleName = null;
  }
}
