package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.views.ConditionsChoiceListView;

/**
 * Binds only mMainView; findRequiredView fails if the layout lacks it, and unbind clears it.
 */
public class OrderPhoneDocListActivityV2$$ViewBinder<T extends OrderPhoneDocListActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231863, "field 'mMainView'");
    target.mMainView = finder.castView(view, 2131231863, "field 'mMainView'");
  }

  @Override public void unbind(T target) {
    target.mMainView = null;
  }
}
