/*
 * Binds PhoneDocListActivity's two view fields to views looked up by resource id in the given
 * source, and clears them again in unbind.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.views.ConditionsChoiceListView1;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class PhoneDocListActivity$$ViewBinder<T extends PhoneDocListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails the bind if the view is absent, so both fields are set once bind
    // returns.
    view = finder.findRequiredView(source, 2131231863, "field 'mMainView'");
    target.mMainView = finder.castView(view, 2131231863, "field 'mMainView'");
    view = finder.findRequiredView(source, 2131232691, "field 'mTitlebarTimedPromotions'");
    target.mTitlebarTimedPromotions = finder.castView(view, 2131232691, "field 'mTitlebarTimedPromotions'");
  }

  @Override public void unbind(T target) {
    // Dropping both references lets the activity stop holding views after unbinding.
    target.mMainView = null;
    target.mTitlebarTimedPromotions = null;
  }
}
