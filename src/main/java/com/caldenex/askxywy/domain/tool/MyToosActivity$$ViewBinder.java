/*
 * Binder that ButterKnife uses to fill MyToosActivity's three view fields from the given source
 * and to clear them again.
 */
package com.caldenex.askxywy.domain.tool;

import android.view.View;

import butterknife.ButterKnife;

@SuppressWarnings({ "unchecked", "ConstantConditions" })
public class MyToosActivity$$ViewBinder<T extends com.caldenex.askxywy.domain.tool.MyToosActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is absent, and castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131232677, "field 'titleView'");
    target.titleView = finder.castView(view, 2131232677, "field 'titleView'");
    view = finder.findRequiredView(source, 2131232694, "field 'pedometer'");
    target.pedometer = finder.castView(view, 2131232694, "field 'pedometer'");
    view = finder.findRequiredView(source, 2131232693, "field 'drugManager'");
    target.drugManager = finder.castView(view, 2131232693, "field 'drugManager'");
  }

  // Nulling the fields drops the view references once the target is unbound.
  @Override public void unbind(T target) {
    target.titleView = null;
    target.pedometer = null;
    target.drugManager = null;
  }
}
