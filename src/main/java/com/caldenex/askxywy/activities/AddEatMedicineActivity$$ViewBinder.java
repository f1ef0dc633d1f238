/*
 * Binds six required views from the source to the matching fields of an AddEatMedicineActivity,
 * finding each by its numeric id and casting it to the field's type. unbind sets the same six
 * fields back to null. bind has to run before the activity reads any of these fields.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

public class AddEatMedicineActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.AddEatMedicineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted field description goes into
    // that error. A layout without one of these views therefore stops binding at that view instead
    // of leaving a field null.
    view = finder.findRequiredView(source, 2131230793, "field 'addEatMedicineEdit'");
    target.addEatMedicineEdit = finder.castView(view, 2131230793, "field 'addEatMedicineEdit'");
    view = finder.findRequiredView(source, 2131230792, "field 'addEatMedicineAutoview'");
    target.addEatMedicineAutoview = finder.castView(view, 2131230792, "field 'addEatMedicineAutoview'");
    view = finder.findRequiredView(source, 2131230795, "field 'addEatMedicineLl'");
    target.addEatMedicineLl = finder.castView(view, 2131230795, "field 'addEatMedicineLl'");
    view = finder.findRequiredView(source, 2131230796, "field 'addEatMedicineTitle'");
    target.addEatMedicineTitle = finder.castView(view, 2131230796, "field 'addEatMedicineTitle'");
    view = finder.findRequiredView(source, 2131230794, "field 'addEatMedicineEditNodata'");
    target.addEatMedicineEditNodata = finder.castView(view, 2131230794, "field 'addEatMedicineEditNodata'");
    view = finder.findRequiredView(source, 2131231255, "field 'eatMedicineLl'");
    target.eatMedicineLl = finder.castView(view, 2131231255, "field 'eatMedicineLl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once they are no longer
    // needed.
    target.addEatMedicineEdit = null;
    target.addEatMedicineAutoview = null;
    target.addEatMedicineLl = null;
    target.addEatMedicineTitle = null;
    target.addEatMedicineEditNodata = null;
    target.eatMedicineLl = null;
  }
}
