/*
 * Connects an inflated PhoneDoctorCardActivity layout to the activity's view fields. bind looks up
 * each view by resource id in source through the ButterKnife Finder, casts it to the field's type
 * and stores it on the target. For seven of the views it also attaches a click listener built from
 * this binder and the target. unbind later clears every field that bind set. bind must run after
 * the layout is in place on source, or the first lookup fails.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T may be the activity or any subclass of it, so the same binder serves both; only the fields
 * declared on the activity are touched.
 */
public class PhoneDoctorCardActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.PhoneDoctorCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run one at a time in the listed order and none depends on another, so the order only
   * decides which missing view is reported first; the first failure aborts the rest and leaves
   * later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only has to hold a view long enough to cast it and,
    // for clickable views, to attach a listener.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted description is what the error message names.
    view = finder.findRequiredView(source, 2131232622, "field 'textTitle'");
    // castView returns the view typed to the field it is assigned to, so a layout whose view has a
    // different class fails here rather than later in the activity.
    target.textTitle = finder.castView(view, 2131232622, "field 'textTitle'");
    view = finder.findRequiredView(source, 2131232837, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, 2131232837, "field 'tvLeft'");
    view = finder.findRequiredView(source, 2131230970, "field 'buttonBackward'");
    target.buttonBackward = finder.castView(view, 2131230970, "field 'buttonBackward'");
    view = finder.findRequiredView(source, 2131230972, "field 'buttonForward'");
    target.buttonForward = finder.castView(view, 2131230972, "field 'buttonForward'");
    view = finder.findRequiredView(source, 2131231695, "field 'ivDoctorHead'");
    target.ivDoctorHead = finder.castView(view, 2131231695, "field 'ivDoctorHead'");
    view = finder.findRequiredView(source, 2131231351, "field 'flDoctorHead'");
    target.flDoctorHead = finder.castView(view, 2131231351, "field 'flDoctorHead'");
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
    view = finder.findRequiredView(source, 2131231817, "field 'llFansCount'");
    target.llFansCount = finder.castView(view, 2131231817, "field 'llFansCount'");
    // The description names both the field and the onClick handler, since a missing view breaks
    // both.
    view = finder.findRequiredView(source, 2131231230, "field 'doctorDetails' and method 'onClick'");
    target.doctorDetails = finder.castView(view, 2131231230, "field 'doctorDetails'");
    // The listener goes on the view itself after the field is set, and it is given this binder and
    // the target, the same object whose field was just assigned.
    view.setOnClickListener(
      new PhoneDoctorCardDoctorDetailsClickListener
      (this,target));
    view = finder.findRequiredView(source, 2131232793, "field 'tvDoctorDetail'");
    target.tvDoctorDetail = finder.castView(view, 2131232793, "field 'tvDoctorDetail'");
    view = finder.findRequiredView(source, 2131232798, "field 'tvDoctorPrice'");
    target.tvDoctorPrice = finder.castView(view, 2131232798, "field 'tvDoctorPrice'");
    view = finder.findRequiredView(source, 2131232799, "field 'tvDoctorPrice1'");
    target.tvDoctorPrice1 = finder.castView(view, 2131232799, "field 'tvDoctorPrice1'");
    view = finder.findRequiredView(source, 2131231819, "field 'llHomeDoctor' and method 'onClick'");
    target.llHomeDoctor = finder.castView(view, 2131231819, "field 'llHomeDoctor'");
    view.setOnClickListener(
      new PhoneDoctorCardHomeDoctorClickListener
      (this,target));
    view = finder.findRequiredView(source, 2131231698, "field 'ivFastAsk'");
    target.ivFastAsk = finder.castView(view, 2131231698, "field 'ivFastAsk'");
    view = finder.findRequiredView(source, 2131232812, "field 'tvFastAsk'");
    target.tvFastAsk = finder.castView(view, 2131232812, "field 'tvFastAsk'");
    view = finder.findRequiredView(source, 2131231710, "field 'ivOrder'");
    target.ivOrder = finder.castView(view, 2131231710, "field 'ivOrder'");
    view = finder.findRequiredView(source, 2131232862, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, 2131232862, "field 'tvOrder'");
    view = finder.findRequiredView(source, 2131231834, "field 'llWenzhen'");
    target.llWenzhen = finder.castView(view, 2131231834, "field 'llWenzhen'");
    view = finder.findRequiredView(source, 2131231231, "field 'doctorEvaluale' and method 'onClick'");
    target.doctorEvaluale = finder.castView(view, 2131231231, "field 'doctorEvaluale'");
    view.setOnClickListener(
      new PhoneDoctorCardEvaluationsClickListener
      (this,target));
    view = finder.findRequiredView(source, 2131231850, "field 'lvEvaluete'");
    target.lvEvaluete = finder.castView(view, 2131231850, "field 'lvEvaluete'");
    view = finder.findRequiredView(source, 2131232861, "field 'tvNone'");
    target.tvNone = finder.castView(view, 2131232861, "field 'tvNone'");
    view = finder.findRequiredView(source, 2131231818, "field 'llFastAsk' and method 'onClick'");
    target.llFastAsk = finder.castView(view, 2131231818, "field 'llFastAsk'");
    view.setOnClickListener(
      new PhoneDoctorCardFastAskClickListener
      (this,target));
    view = finder.findRequiredView(source, 2131231825, "field 'llOrderDoctor' and method 'onClick'");
    target.llOrderDoctor = finder.castView(view, 2131231825, "field 'llOrderDoctor'");
    view.setOnClickListener(
      new PhoneDoctorCardOrderDoctorClickListener
      (this,target));
    // Each clickable view gets its own listener class, so the frame and row variants of fast ask
    // are wired separately even though both ids sit in the activity's single onClick id list.
    view = finder.findRequiredView(source, 2131231352, "field 'flFastAsk' and method 'onClick'");
    target.flFastAsk = finder.castView(view, 2131231352, "field 'flFastAsk'");
    view.setOnClickListener(
      new PhoneDoctorCardFastAskFrameClickListener
      (this,target));
    view = finder.findRequiredView(source, 2131231357, "field 'flPhoneDoctor' and method 'onClick'");
    target.flPhoneDoctor = finder.castView(view, 2131231357, "field 'flPhoneDoctor'");
    view.setOnClickListener(
      new PhoneDoctorCardPhoneDoctorFrameClickListener
      (this,target));
    // The remaining lookups carry no listener; these labels are bound only so the activity can
    // enable or fill them once data arrives.
    view = finder.findRequiredView(source, 2131231530, "field 'tvPhoneDoctor'");
    target.tvPhoneDoctor = finder.castView(view, 2131231530, "field 'tvPhoneDoctor'");
    view = finder.findRequiredView(source, 2131232813, "field 'tvFastAsk1'");
    target.tvFastAsk1 = finder.castView(view, 2131232813, "field 'tvFastAsk1'");
    view = finder.findRequiredView(source, 2131232863, "field 'tvOrder1'");
    target.tvOrder1 = finder.castView(view, 2131232863, "field 'tvOrder1'");
  }

  /**
   * Clears the same fields bind assigned so the activity drops its view references; listeners set
   * during bind stay on the views, and nothing is looked up, so this works even if the layout is
   * gone.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.tvLeft = null;
    target.buttonBackward = null;
    target.buttonForward = null;
    target.ivDoctorHead = null;
    target.flDoctorHead = null;
    target.tvDoctorName = null;
    target.tbDoctorStar = null;
    target.tvDoctorLevel = null;
    target.tvDoctorDepartment = null;
    target.tvHospitalLevel = null;
    target.tvHospitalName = null;
    target.tvWenzhen = null;
    target.tvServiceCount = null;
    target.tvFansCount = null;
    target.llFansCount = null;
    target.doctorDetails = null;
    target.tvDoctorDetail = null;
    target.tvDoctorPrice = null;
    target.tvDoctorPrice1 = null;
    target.llHomeDoctor = null;
    target.ivFastAsk = null;
    target.tvFastAsk = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.llWenzhen = null;
    target.doctorEvaluale = null;
    target.lvEvaluete = null;
    target.tvNone = null;
    target.llFastAsk = null;
    target.llOrderDoctor = null;
    target.flFastAsk = null;
    target.flPhoneDoctor = null;
    target.tvPhoneDoctor = null;
    target.tvFastAsk1 = null;
    target.tvOrder1 = null;
  }
}
