/*
 * Binds PopularDepartmentActivity's two view fields: bind finds each required view by resource id
 * in source and casts it into the target field. unbind sets both fields back to null.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import android.view.View;

import butterknife.ButterKnife;

public class PopularDepartmentActivity$$ViewBinder<T extends PopularDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231863, "field 'mMainView'");
    target.mMainView = finder.castView(view, 2131231863, "field 'mMainView'");
    view = finder.findRequiredView(source, 2131232691, "field 'mTitlebarTimedPromotions'");
    target.mTitlebarTimedPromotions = finder.castView(view, 2131232691, "field 'mTitlebarTimedPromotions'");
  }

  @Override public void unbind(T target) {
    target.mMainView = null;
    target.mTitlebarTimedPromotions = null;
  }
}
