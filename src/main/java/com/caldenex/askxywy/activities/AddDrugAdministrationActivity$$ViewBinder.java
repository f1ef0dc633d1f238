/*
 * Connects each view field of the add-drug activity to a view in its layout, and later releases
 * those references. bind finds every view by its numeric id through the ButterKnife Finder, casts
 * it to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null. bind must run before the activity touches any of these fields, and after unbind they are
 * null again.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type parameter lets one binder serve the activity class and any subclass that keeps these
 * fields.
 */
public class AddDrugAdministrationActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.AddDrugAdministrationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView fetches the view from source and fails with an
   * exception carrying the quoted field description when the id is absent. castView then converts
   * the view to the field's type. The description strings are used only for those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is handed to castView before the next
    // lookup overwrites it.
    View view;
    // Lookups run in field order, so the first missing view stops binding and leaves every later
    // field unset.
    view = finder.findRequiredView(source, 2131230763, "field 'addDrugTitle'");
    target.addDrugTitle = finder.castView(view, 2131230763, "field 'addDrugTitle'");
    view = finder.findRequiredView(source, 2131230771, "field 'addDrugName'");
    target.addDrugName = finder.castView(view, 2131230771, "field 'addDrugName'");
    view = finder.findRequiredView(source, 2131230772, "field 'addDrugNameLl'");
    target.addDrugNameLl = finder.castView(view, 2131230772, "field 'addDrugNameLl'");
    view = finder.findRequiredView(source, 2131230776, "field 'addDrugPersonName'");
    target.addDrugPersonName = finder.castView(view, 2131230776, "field 'addDrugPersonName'");
    view = finder.findRequiredView(source, 2131230775, "field 'addDrugPersonLl'");
    target.addDrugPersonLl = finder.castView(view, 2131230775, "field 'addDrugPersonLl'");
    view = finder.findRequiredView(source, 2131230767, "field 'addDrugCycleName'");
    target.addDrugCycleName = finder.castView(view, 2131230767, "field 'addDrugCycleName'");
    view = finder.findRequiredView(source, 2131230766, "field 'addDrugCycleLl'");
    target.addDrugCycleLl = finder.castView(view, 2131230766, "field 'addDrugCycleLl'");
    view = finder.findRequiredView(source, 2131230774, "field 'addDrugNumberName'");
    target.addDrugNumberName = finder.castView(view, 2131230774, "field 'addDrugNumberName'");
    view = finder.findRequiredView(source, 2131230780, "field 'addDrugTimeLl'");
    target.addDrugTimeLl = finder.castView(view, 2131230780, "field 'addDrugTimeLl'");
    view = finder.findRequiredView(source, 2131230786, "field 'addDrugTimeName'");
    target.addDrugTimeName = finder.castView(view, 2131230786, "field 'addDrugTimeName'");
    view = finder.findRequiredView(source, 2131230773, "field 'addDrugNumberLl'");
    target.addDrugNumberLl = finder.castView(view, 2131230773, "field 'addDrugNumberLl'");
    view = finder.findRequiredView(source, 2131230787, "field 'addDrugTimeName01'");
    target.addDrugTimeName01 = finder.castView(view, 2131230787, "field 'addDrugTimeName01'");
    view = finder.findRequiredView(source, 2131230781, "field 'addDrugTimeLl01'");
    target.addDrugTimeLl01 = finder.castView(view, 2131230781, "field 'addDrugTimeLl01'");
    view = finder.findRequiredView(source, 2131230788, "field 'addDrugTimeName02'");
    target.addDrugTimeName02 = finder.castView(view, 2131230788, "field 'addDrugTimeName02'");
    view = finder.findRequiredView(source, 2131230782, "field 'addDrugTimeLl02'");
    target.addDrugTimeLl02 = finder.castView(view, 2131230782, "field 'addDrugTimeLl02'");
    view = finder.findRequiredView(source, 2131230789, "field 'addDrugTimeName03'");
    target.addDrugTimeName03 = finder.castView(view, 2131230789, "field 'addDrugTimeName03'");
    view = finder.findRequiredView(source, 2131230783, "field 'addDrugTimeLl03'");
    target.addDrugTimeLl03 = finder.castView(view, 2131230783, "field 'addDrugTimeLl03'");
    view = finder.findRequiredView(source, 2131230790, "field 'addDrugTimeName04'");
    target.addDrugTimeName04 = finder.castView(view, 2131230790, "field 'addDrugTimeName04'");
    view = finder.findRequiredView(source, 2131230784, "field 'addDrugTimeLl04'");
    target.addDrugTimeLl04 = finder.castView(view, 2131230784, "field 'addDrugTimeLl04'");
    view = finder.findRequiredView(source, 2131230791, "field 'addDrugTimeName05'");
    target.addDrugTimeName05 = finder.castView(view, 2131230791, "field 'addDrugTimeName05'");
    view = finder.findRequiredView(source, 2131230785, "field 'addDrugTimeLl05'");
    target.addDrugTimeLl05 = finder.castView(view, 2131230785, "field 'addDrugTimeLl05'");
    view = finder.findRequiredView(source, 2131230779, "field 'addDrugText'");
    target.addDrugText = finder.castView(view, 2131230779, "field 'addDrugText'");
    view = finder.findRequiredView(source, 2131230770, "field 'addDrugMeterName'");
    target.addDrugMeterName = finder.castView(view, 2131230770, "field 'addDrugMeterName'");
    view = finder.findRequiredView(source, 2131230769, "field 'addDrugMeter'");
    target.addDrugMeter = finder.castView(view, 2131230769, "field 'addDrugMeter'");
    view = finder.findRequiredView(source, 2131230778, "field 'addDrugStarttimeName'");
    target.addDrugStarttimeName = finder.castView(view, 2131230778, "field 'addDrugStarttimeName'");
    view = finder.findRequiredView(source, 2131230777, "field 'addDrugStarttimeLl'");
    target.addDrugStarttimeLl = finder.castView(view, 2131230777, "field 'addDrugStarttimeLl'");
    // Each pair is independent of the others, so the order of the pairs only decides which failure
    // is reported first.
    view = finder.findRequiredView(source, 2131230764, "field 'addDrugAdminLl'");
    target.addDrugAdminLl = finder.castView(view, 2131230764, "field 'addDrugAdminLl'");
    view = finder.findRequiredView(source, 2131230765, "field 'addDrugAdminTb'");
    target.addDrugAdminTb = finder.castView(view, 2131230765, "field 'addDrugAdminTb'");
    view = finder.findRequiredView(source, 2131230768, "field 'addDrugDelete'");
    target.addDrugDelete = finder.castView(view, 2131230768, "field 'addDrugDelete'");
  }

  /**
   * Clears every reference that bind set, so the target stops holding the view hierarchy;
   * listeners and the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.addDrugTitle = null;
    target.addDrugName = null;
    target.addDrugNameLl = null;
    target.addDrugPersonName = null;
    target.addDrugPersonLl = null;
    target.addDrugCycleName = null;
    target.addDrugCycleLl = null;
    target.addDrugNumberName = null;
    target.addDrugTimeLl = null;
    target.addDrugTimeName = null;
    target.addDrugNumberLl = null;
    target.addDrugTimeName01 = null;
    target.addDrugTimeLl01 = null;
    target.addDrugTimeName02 = null;
    target.addDrugTimeLl02 = null;
    target.addDrugTimeName03 = null;
    target.addDrugTimeLl03 = null;
    target.addDrugTimeName04 = null;
    target.addDrugTimeLl04 = null;
    target.addDrugTimeName05 = null;
    target.addDrugTimeLl05 = null;
    target.addDrugText = null;
    target.addDrugMeterName = null;
    target.addDrugMeter = null;
    target.addDrugStarttimeName = null;
    target.addDrugStarttimeLl = null;
    target.addDrugAdminLl = null;
    target.addDrugAdminTb = null;
    target.addDrugDelete = null;
  }
}
