/*
 * Copies the activity's layout views into its fields and later clears them, one step per field.
 * bind looks up each view by resource id and casts it to the field's declared type. unbind nulls
 * the same fields, so the activity drops its view references once its own onDestroy calls
 * ButterKnife.unbind. A field added to the activity with @Bind needs a matching pair of lines in
 * bind and a matching null assignment in unbind.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

/**
 * T is bounded by BookingRegisterActivity so that bind and unbind can write the activity's
 * package-private view fields, and so that a subclass of the activity can reuse this binder.
 */
public class BookingRegisterActivity$$ViewBinder<T extends BookingRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that views are looked up from, and target receives them. The calls run in
   * field order, and the first view that fails stops the method, leaving the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout. The quoted field
    // description is put into that error message, so it names the field that failed. castView then
    // checks the view against the field's type and uses the same description if the cast fails.
    view = finder.findRequiredView(source, R.id.booking_header, "field 'bookingHeader'");
    target.bookingHeader = finder.castView(view, R.id.booking_header, "field 'bookingHeader'");
    view = finder.findRequiredView(source, R.id.booking_name, "field 'bookingName'");
    target.bookingName = finder.castView(view, R.id.booking_name, "field 'bookingName'");
    view = finder.findRequiredView(source, R.id.booking_position, "field 'bookingPosition'");
    target.bookingPosition = finder.castView(view, R.id.booking_position, "field 'bookingPosition'");
    view = finder.findRequiredView(source, R.id.booking_title, "field 'bookingTitle'");
    target.bookingTitle = finder.castView(view, R.id.booking_title, "field 'bookingTitle'");
    view = finder.findRequiredView(source, R.id.booking_hospital, "field 'bookingHospital'");
    target.bookingHospital = finder.castView(view, R.id.booking_hospital, "field 'bookingHospital'");
    view = finder.findRequiredView(source, R.id.booking_departments, "field 'bookingDepartments'");
    target.bookingDepartments = finder.castView(view, R.id.booking_departments, "field 'bookingDepartments'");
    view = finder.findRequiredView(source, R.id.booking_time, "field 'bookingTime'");
    target.bookingTime = finder.castView(view, R.id.booking_time, "field 'bookingTime'");
    view = finder.findRequiredView(source, R.id.edit_time, "field 'editTime'");
    target.editTime = finder.castView(view, R.id.edit_time, "field 'editTime'");
    view = finder.findRequiredView(source, R.id.booking_type, "field 'bookingType'");
    target.bookingType = finder.castView(view, R.id.booking_type, "field 'bookingType'");
    view = finder.findRequiredView(source, R.id.edit_type, "field 'editType'");
    target.editType = finder.castView(view, R.id.edit_type, "field 'editType'");
    view = finder.findRequiredView(source, R.id.booking_get_ill, "field 'bookingGetIll'");
    target.bookingGetIll = finder.castView(view, R.id.booking_get_ill, "field 'bookingGetIll'");
    view = finder.findRequiredView(source, R.id.edit_ill, "field 'editIll'");
    target.editIll = finder.castView(view, R.id.edit_ill, "field 'editIll'");
    view = finder.findRequiredView(source, R.id.booking_ill_description, "field 'bookingIllDescription'");
    target.bookingIllDescription = finder.castView(view, R.id.booking_ill_description, "field 'bookingIllDescription'");
    view = finder.findRequiredView(source, R.id.edit_description, "field 'editDescription'");
    target.editDescription = finder.castView(view, R.id.edit_description, "field 'editDescription'");
    view = finder.findRequiredView(source, R.id.booking_purpose, "field 'bookingPurpose'");
    target.bookingPurpose = finder.castView(view, R.id.booking_purpose, "field 'bookingPurpose'");
    view = finder.findRequiredView(source, R.id.checkbox_diagnose, "field 'checkboxDiagnose'");
    target.checkboxDiagnose = finder.castView(view, R.id.checkbox_diagnose, "field 'checkboxDiagnose'");
    view = finder.findRequiredView(source, R.id.checkbox_treat, "field 'checkboxTreat'");
    target.checkboxTreat = finder.castView(view, R.id.checkbox_treat, "field 'checkboxTreat'");
    view = finder.findRequiredView(source, R.id.checkbox_zhenduan, "field 'checkboxZhenduan'");
    target.checkboxZhenduan = finder.castView(view, R.id.checkbox_zhenduan, "field 'checkboxZhenduan'");
    view = finder.findRequiredView(source, R.id.booking_commit, "field 'bookingCommit'");
    target.bookingCommit = finder.castView(view, R.id.booking_commit, "field 'bookingCommit'");
    view = finder.findRequiredView(source, R.id.dialog_time_select_re, "field 'dialogTimeSelectRe'");
    target.dialogTimeSelectRe = finder.castView(view, R.id.dialog_time_select_re, "field 'dialogTimeSelectRe'");
    // The resource id a_doctor_Layout is mixed-case, and the field name uses capitals. Both must
    // match their declarations exactly, so renaming either one means changing this pair of lines
    // as well.
    view = finder.findRequiredView(source, R.id.a_doctor_Layout, "field 'A_Doctor_Layout'");
    target.A_Doctor_Layout = finder.castView(view, R.id.a_doctor_Layout, "field 'A_Doctor_Layout'");
    view = finder.findRequiredView(source, R.id.b_doctor_Layout, "field 'B_Doctor_Layout'");
    target.B_Doctor_Layout = finder.castView(view, R.id.b_doctor_Layout, "field 'B_Doctor_Layout'");
    view = finder.findRequiredView(source, R.id.load_failed_view, "field 'loadFailedView'");
    target.loadFailedView = finder.castView(view, R.id.load_failed_view, "field 'loadFailedView'");
    view = finder.findRequiredView(source, R.id.booking_register_scrollview, "field 'bookingRegisterScrollview'");
    target.bookingRegisterScrollview = finder.castView(view, R.id.booking_register_scrollview, "field 'bookingRegisterScrollview'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.vip_account, "field 'vipAccount'");
    target.vipAccount = finder.castView(view, R.id.vip_account, "field 'vipAccount'");
    view = finder.findRequiredView(source, R.id.vip_password, "field 'vipPassword'");
    target.vipPassword = finder.castView(view, R.id.vip_password, "field 'vipPassword'");
    // This is the one field whose name does not follow its id: userInfoView is bound from
    // user_info_layout. Because the layout id differs, a search by field name alone will not reach
    // this line.
    view = finder.findRequiredView(source, R.id.user_info_layout, "field 'userInfoView'");
    target.userInfoView = finder.castView(view, R.id.user_info_layout, "field 'userInfoView'");
  }

  /**
   * Nulls all 29 fields that bind set, in the same order. After this call, any late callback that
   * touches a view field will find null. This is why some of the activity's methods check views
   * for null before using them.
   */
  @Override public void unbind(T target) {
    target.bookingHeader = null;
    target.bookingName = null;
    target.bookingPosition = null;
    target.bookingTitle = null;
    target.bookingHospital = null;
    target.bookingDepartments = null;
    target.bookingTime = null;
    target.editTime = null;
    target.bookingType = null;
    target.editType = null;
    target.bookingGetIll = null;
    target.editIll = null;
    target.bookingIllDescription = null;
    target.editDescription = null;
    target.bookingPurpose = null;
    target.checkboxDiagnose = null;
    target.checkboxTreat = null;
    target.checkboxZhenduan = null;
    target.bookingCommit = null;
    target.dialogTimeSelectRe = null;
    target.A_Doctor_Layout = null;
    target.B_Doctor_Layout = null;
    target.loadFailedView = null;
    target.bookingRegisterScrollview = null;
    target.titleBack = null;
    target.reload = null;
    target.vipAccount = null;
    target.vipPassword = null;
    target.userInfoView = null;
  }
}
