/*
 * Connects the card activity's view fields to the views in its layout, and attaches click
 * listeners to the views that can be tapped. bind walks a fixed list of entries. For each one it
 * looks up the numeric id through the Finder on the source, casts the found view to the field's
 * type and stores it on the target. For clickable entries, the same found view then gets a
 * listener built from this binder and the target. unbind clears every field that bind set, so bind
 * must run before any code reads these fields, and after unbind they are all null.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

public class FamilyDoctorCardActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.FamilyDoctorCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is not present in the source, so every entry listed here
   * must exist in the layout, and the description string is the text its failure message names.
   * castView then converts the view to the declared type of the target field, so a layout view of
   * another type fails here rather than at its first use.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232622, "field 'textTitle'");
    target.textTitle = finder.castView(view, 2131232622, "field 'textTitle'");
    view = finder.findRequiredView(source, 2131232837, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, 2131232837, "field 'tvLeft'");
    // Only the field is stored here; the activity attaches its own back listener to this view
    // later, in initTitle.
    view = finder.findRequiredView(source, 2131230970, "field 'buttonBackward'");
    target.buttonBackward = finder.castView(view, 2131230970, "field 'buttonBackward'");
    view = finder.findRequiredView(source, 2131232797, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, 2131232797, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, 2131232605, "field 'tbDoctorStar'");
    target.tbDoctorStar = finder.castView(view, 2131232605, "field 'tbDoctorStar'");
    view = finder.findRequiredView(source, 2131232796, "field 'tvDoctorLevel'");
    target.tvDoctorLevel = finder.castView(view, 2131232796, "field 'tvDoctorLevel'");
    view = finder.findRequiredView(source, 2131232792, "field 'tvDoctorDepartment'");
    target.tvDoctorDepartment = finder.castView(view, 2131232792, "field 'tvDoctorDepartment'");
    view = finder.findRequiredView(source, 2131232824, "field 'tvHospitalLevel'");
    target.tvHospitalLevel = finder.castView(view, 2131232824, "field 'tvHospitalLevel'");
    view = finder.findRequiredView(source, 2131232825, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, 2131232825, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, 2131232924, "field 'tvWenzhen'");
    target.tvWenzhen = finder.castView(view, 2131232924, "field 'tvWenzhen'");
    view = finder.findRequiredView(source, 2131232890, "field 'tvServiceCount'");
    target.tvServiceCount = finder.castView(view, 2131232890, "field 'tvServiceCount'");
    view = finder.findRequiredView(source, 2131232811, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, 2131232811, "field 'tvFansCount'");
    // The description names both the field and the onClick method. The local view still refers to
    // this entry while the listener is attached, and is reused only after that.
    view = finder.findRequiredView(source, 2131231819, "field 'llHomeDoctor' and method 'onClick'");
    target.llHomeDoctor = finder.castView(view, 2131231819, "field 'llHomeDoctor'");
    // Each clickable view gets its own listener instance, constructed with this binder and the
    // target activity.
    view.setOnClickListener(
      new FamilyDoctorCardHomeDoctorClickListener(this, target));
    view = finder.findRequiredView(source, 2131231834, "field 'llWenzhen'");
    target.llWenzhen = finder.castView(view, 2131231834, "field 'llWenzhen'");
    view = finder.findRequiredView(source, 2131232802, "field 'tvDoctorTime'");
    target.tvDoctorTime = finder.castView(view, 2131232802, "field 'tvDoctorTime'");
    view = finder.findRequiredView(source, 2131232859, "field 'tvNextTime'");
    target.tvNextTime = finder.castView(view, 2131232859, "field 'tvNextTime'");
    view = finder.findRequiredView(source, 2131232925, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, 2131232925, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, 2131231237, "field 'doctorTime' and method 'onClick'");
    target.doctorTime = finder.castView(view, 2131231237, "field 'doctorTime'");
    view.setOnClickListener(
      new FamilyDoctorCardDoctorTimeClickListener(this, target));
    view = finder.findRequiredView(source, 2131231231, "field 'evaluteMore' and method 'onClick'");
    target.evaluteMore = finder.castView(view, 2131231231, "field 'evaluteMore'");
    view.setOnClickListener(
      new FamilyDoctorCardMoreEvaluationsClickListener(this, target));
    view = finder.findRequiredView(source, 2131231695, "field 'ivDoctorHead'");
    target.ivDoctorHead = finder.castView(view, 2131231695, "field 'ivDoctorHead'");
    view = finder.findRequiredView(source, 2131231817, "field 'llFansCount'");
    target.llFansCount = finder.castView(view, 2131231817, "field 'llFansCount'");
    view = finder.findRequiredView(source, 2131232793, "field 'tvDoctorDetail'");
    target.tvDoctorDetail = finder.castView(view, 2131232793, "field 'tvDoctorDetail'");
    view = finder.findRequiredView(source, 2131231850, "field 'lvEvaluete'");
    target.lvEvaluete = finder.castView(view, 2131231850, "field 'lvEvaluete'");
    view = finder.findRequiredView(source, 2131232861, "field 'tvNone'");
    target.tvNone = finder.castView(view, 2131232861, "field 'tvNone'");
    // llFastAsk, llOrderDoctor, flFastAsk and flHomeDoctor each get a separate listener object.
    // The activity's onClick has a case for each of these ids, and the two fast-ask cases differ
    // only in their analytics event.
    view = finder.findRequiredView(source, 2131231818, "field 'llFastAsk' and method 'onClick'");
    target.llFastAsk = finder.castView(view, 2131231818, "field 'llFastAsk'");
    view.setOnClickListener(
      new FamilyDoctorCardFastAskClickListener(this, target));
    view = finder.findRequiredView(source, 2131231825, "field 'llOrderDoctor' and method 'onClick'");
    target.llOrderDoctor = finder.castView(view, 2131231825, "field 'llOrderDoctor'");
    view.setOnClickListener(
      new FamilyDoctorCardOrderDoctorClickListener(this, target));
    view = finder.findRequiredView(source, 2131231352, "field 'flFastAsk' and method 'onClick'");
    target.flFastAsk = finder.castView(view, 2131231352, "field 'flFastAsk'");
    view.setOnClickListener(
      new FamilyDoctorCardFastAskFrameClickListener(this, target));
    view = finder.findRequiredView(source, 2131231353, "field 'flHomeDoctor' and method 'onClick'");
    target.flHomeDoctor = finder.castView(view, 2131231353, "field 'flHomeDoctor'");
    view.setOnClickListener(
      new FamilyDoctorCardHomeDoctorFrameClickListener(this, target));
    view = finder.findRequiredView(source, 2131232809, "field 'tvFamilyDoctor'");
    target.tvFamilyDoctor = finder.castView(view, 2131232809, "field 'tvFamilyDoctor'");
    view = finder.findRequiredView(source, 2131232810, "field 'tvFamilyDoctor1'");
    target.tvFamilyDoctor1 = finder.castView(view, 2131232810, "field 'tvFamilyDoctor1'");
    view = finder.findRequiredView(source, 2131232812, "field 'tvFastAsk'");
    target.tvFastAsk = finder.castView(view, 2131232812, "field 'tvFastAsk'");
    view = finder.findRequiredView(source, 2131232813, "field 'tvFastAsk1'");
    target.tvFastAsk1 = finder.castView(view, 2131232813, "field 'tvFastAsk1'");
    view = finder.findRequiredView(source, 2131231710, "field 'ivOrder'");
    target.ivOrder = finder.castView(view, 2131231710, "field 'ivOrder'");
    view = finder.findRequiredView(source, 2131232862, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, 2131232862, "field 'tvOrder'");
    view = finder.findRequiredView(source, 2131232863, "field 'tvOrder1'");
    target.tvOrder1 = finder.castView(view, 2131232863, "field 'tvOrder1'");
    // This entry binds no field. The view is found only so that a listener can be attached, which
    // is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131231230, "method 'onClick'");
    view.setOnClickListener(
      new FamilyDoctorCardDoctorInfoClickListener(this, target));
  }

  /**
   * Clears exactly the fields that bind assigned, so the target keeps no view references. The
   * listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.tvLeft = null;
    target.buttonBackward = null;
    target.tvDoctorName = null;
    target.tbDoctorStar = null;
    target.tvDoctorLevel = null;
    target.tvDoctorDepartment = null;
    target.tvHospitalLevel = null;
    target.tvHospitalName = null;
    target.tvWenzhen = null;
    target.tvServiceCount = null;
    target.tvFansCount = null;
    target.llHomeDoctor = null;
    target.llWenzhen = null;
    target.tvDoctorTime = null;
    target.tvNextTime = null;
    target.tvWorkTime = null;
    target.doctorTime = null;
    target.evaluteMore = null;
    target.ivDoctorHead = null;
    target.llFansCount = null;
    target.tvDoctorDetail = null;
    target.lvEvaluete = null;
    target.tvNone = null;
    target.llFastAsk = null;
    target.llOrderDoctor = null;
    target.flFastAsk = null;
    target.flHomeDoctor = null;
    target.tvFamilyDoctor = null;
    target.tvFamilyDoctor1 = null;
    target.tvFastAsk = null;
    target.tvFastAsk1 = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.tvOrder1 = null;
  }
}
