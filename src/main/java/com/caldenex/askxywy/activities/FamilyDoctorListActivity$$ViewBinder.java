/*
 * Wires two views of the family doctor list screen into that activity's fields and releases them
 * again. bind looks each view up in the source by its resource id and casts it to the field's
 * type, failing with the quoted field name if the view is absent. unbind sets both fields back to
 * null.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

// Target ==> class com.caldenex.askxywy.activities.FamilyDoctorListActivity
public class FamilyDoctorListActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.FamilyDoctorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231863, "field 'mMainView'");
    target.mMainView = (ConditionsChoiceListView) finder.castView(view, 2131231863, "field 'mMainView'");
    view = finder.findRequiredView(source, 2131232691, "field 'mTitlebarTimedPromotions'");
    target.mTitlebarTimedPromotions = (TitleViewWithBack) finder.castView(view, 2131232691, "field 'mTitlebarTimedPromotions'");
  }

  @Override
  public void unbind(T target) {
    target.mMainView = null;
    target.mTitlebarTimedPromotions = null;
  }
}
