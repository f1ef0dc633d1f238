/*
 * Binds the eleven view fields of a FamilyDoctorActivity when ButterKnife.bind is called on it,
 * and clears them in unbind. Each view is looked up by a fixed resource id with findRequiredView,
 * which fails if the view is absent. castView then assigns it to the field's declared type.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

public class FamilyDoctorActivity$$ViewBinder<T extends FamilyDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view with that id is
    // missing from the layout.
    view = finder.findRequiredView(source, 2131231315, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131231315, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131231417, "field 'header'");
    target.header = finder.castView(view, 2131231417, "field 'header'");
    view = finder.findRequiredView(source, 2131230943, "field 'btnDepart'");
    target.btnDepart = finder.castView(view, 2131230943, "field 'btnDepart'");
    view = finder.findRequiredView(source, 2131230947, "field 'btnill'");
    target.btnill = finder.castView(view, 2131230947, "field 'btnill'");
    view = finder.findRequiredView(source, 2131232310, "field 'refreshBtn'");
    target.refreshBtn = finder.castView(view, 2131232310, "field 'refreshBtn'");
    view = finder.findRequiredView(source, 2131232311, "field 'refreshProgress'");
    target.refreshProgress = finder.castView(view, 2131232311, "field 'refreshProgress'");
    view = finder.findRequiredView(source, 2131231284, "field 'errorTv'");
    target.errorTv = finder.castView(view, 2131231284, "field 'errorTv'");
    view = finder.findRequiredView(source, 2131232980, "field 'waitTv'");
    target.waitTv = finder.castView(view, 2131232980, "field 'waitTv'");
    view = finder.findRequiredView(source, 2131232410, "field 'search'");
    target.search = finder.castView(view, 2131232410, "field 'search'");
    view = finder.findRequiredView(source, 2131230724, "field 'Lback'");
    target.Lback = finder.castView(view, 2131230724, "field 'Lback'");
    view = finder.findRequiredView(source, 2131232670, "field 'titleName'");
    target.titleName = finder.castView(view, 2131232670, "field 'titleName'");
  }

  /**
   * Sets every bound field back to null. After this runs, code in the activity must not touch
   * these views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.header = null;
    target.btnDepart = null;
    target.btnill = null;
    target.refreshBtn = null;
    target.refreshProgress = null;
    target.errorTv = null;
    target.waitTv = null;
    target.search = null;
    target.Lback = null;
    target.titleName = null;
  }
}
