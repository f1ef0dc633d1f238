/*
 * Binds OrderPhoneDocListActivity's two view fields for ButterKnife. bind looks up each required
 * view by its numeric id, casts it into mMainView or mTitlebarTimedPromotions, and labels each
 * lookup with the field name; unbind sets both fields back to null.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class OrderPhoneDocListActivity$$ViewBinder<T extends OrderPhoneDocListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231863, "field 'mMainView'");
    target.mMainView = finder.castView(view, 2131231863, "field 'mMainView'");
    view = finder.findRequiredView(source, 2131232691, "field 'mTitlebarTimedPromotions'");
    target.mTitlebarTimedPromotions = finder.castView(view, 2131232691, "field 'mTitlebarTimedPromotions'");
  }

  @Override
  public void unbind(T target) {
    target.mMainView = null;
    target.mTitlebarTimedPromotions = null;
  }
}
