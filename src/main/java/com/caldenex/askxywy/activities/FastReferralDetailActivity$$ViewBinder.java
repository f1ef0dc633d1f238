/*
 * Connects each view field of FastReferralDetailActivity to its view in the layout, and releases
 * them again. bind looks up every view by resource id through the finder and casts it to the
 * field's declared type. It fails with the quoted field name when a view is absent. unbind sets
 * the same fields to null. bind has to run before any activity code touches these fields, and
 * after unbind they stay null until the next bind.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.views.NewOverScrollView;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * The type parameter lets this binder fill the activity or any subclass of it. The fields it
 * writes are package-visible members of the activity, and the binder lives in the same package, so
 * it can assign them directly.
 */
public class FastReferralDetailActivity$$ViewBinder<T extends FastReferralDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView insists the view exists in source, then castView
   * converts it to the field type. The quoted string is used only in the error message. Fields are
   * filled in declaration order, so the first missing or mistyped view throws and leaves every
   * later field unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first four lookups form the load-failure group: image, text, retry button and container.
    // showErrorView, showLoadingView and showSuccessView toggle this group.
    view = finder.findRequiredView(source, 2131231835, "field 'loadFailedImageview'");
    target.loadFailedImageview = finder.castView(view, 2131231835, "field 'loadFailedImageview'");
    view = finder.findRequiredView(source, 2131231836, "field 'loadFailedText'");
    target.loadFailedText = finder.castView(view, 2131231836, "field 'loadFailedText'");
    // The field reload is bound to the retry button's id, as its @Bind annotation declares. Its
    // clicks therefore reach the retry case of the activity's onClick rather than a case named
    // after the field.
    view = finder.findRequiredView(source, 2131232318, "field 'reload'");
    target.reload = finder.castView(view, 2131232318, "field 'reload'");
    view = finder.findRequiredView(source, 2131231838, "field 'loadFailedView'");
    target.loadFailedView = finder.castView(view, 2131231838, "field 'loadFailedView'");
    view = finder.findRequiredView(source, 2131231163, "field 'mDetailStateImg'");
    target.mDetailStateImg = finder.castView(view, 2131231163, "field 'mDetailStateImg'");
    view = finder.findRequiredView(source, 2131231164, "field 'mDetailStateTv'");
    target.mDetailStateTv = finder.castView(view, 2131231164, "field 'mDetailStateTv'");
    view = finder.findRequiredView(source, 2131231821, "field 'llImgContent'");
    target.llImgContent = finder.castView(view, 2131231821, "field 'llImgContent'");
    view = finder.findRequiredView(source, 2131231158, "field 'mDetailOrderUsernbame'");
    target.mDetailOrderUsernbame = finder.castView(view, 2131231158, "field 'mDetailOrderUsernbame'");
    view = finder.findRequiredView(source, 2131231156, "field 'mDetailOrderPhone'");
    target.mDetailOrderPhone = finder.castView(view, 2131231156, "field 'mDetailOrderPhone'");
    view = finder.findRequiredView(source, 2131231154, "field 'mDetailOrderIdcard'");
    target.mDetailOrderIdcard = finder.castView(view, 2131231154, "field 'mDetailOrderIdcard'");
    view = finder.findRequiredView(source, 2131231149, "field 'mDetailDoctorTime'");
    target.mDetailDoctorTime = finder.castView(view, 2131231149, "field 'mDetailDoctorTime'");
    view = finder.findRequiredView(source, 2131231148, "field 'mDetailDoctorOrderId'");
    target.mDetailDoctorOrderId = finder.castView(view, 2131231148, "field 'mDetailDoctorOrderId'");
    view = finder.findRequiredView(source, 2131230727, "field 'MsgContent'");
    target.MsgContent = finder.castView(view, 2131230727, "field 'MsgContent'");
    view = finder.findRequiredView(source, 2131231157, "field 'mDetailOrderRemind'");
    target.mDetailOrderRemind = finder.castView(view, 2131231157, "field 'mDetailOrderRemind'");
    view = finder.findRequiredView(source, 2131231159, "field 'mDetailOrderVoucher'");
    target.mDetailOrderVoucher = finder.castView(view, 2131231159, "field 'mDetailOrderVoucher'");
    view = finder.findRequiredView(source, 2131231166, "field 'mDetailTitle'");
    target.mDetailTitle = finder.castView(view, 2131231166, "field 'mDetailTitle'");
    view = finder.findRequiredView(source, 2131231806, "field 'llContnet'");
    target.llContnet = finder.castView(view, 2131231806, "field 'llContnet'");
    view = finder.findRequiredView(source, 2131231811, "field 'llBookingNumbers'");
    target.llBookingNumbers = finder.castView(view, 2131231811, "field 'llBookingNumbers'");
    view = finder.findRequiredView(source, 2131231167, "field 'detailTreatmentArea'");
    target.detailTreatmentArea = finder.castView(view, 2131231167, "field 'detailTreatmentArea'");
    view = finder.findRequiredView(source, 2131231832, "field 'llTreatmentArea'");
    target.llTreatmentArea = finder.castView(view, 2131231832, "field 'llTreatmentArea'");
    view = finder.findRequiredView(source, 2131231812, "field 'llBookingTime'");
    target.llBookingTime = finder.castView(view, 2131231812, "field 'llBookingTime'");
    view = finder.findRequiredView(source, 2131231146, "field 'detailDepart'");
    target.detailDepart = finder.castView(view, 2131231146, "field 'detailDepart'");
    view = finder.findRequiredView(source, 2131231152, "field 'detailIll'");
    target.detailIll = finder.castView(view, 2131231152, "field 'detailIll'");
    view = finder.findRequiredView(source, 2131231150, "field 'detailHint'");
    target.detailHint = finder.castView(view, 2131231150, "field 'detailHint'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity no longer holds
   * references to its views. The views themselves are not detached or otherwise changed.
   */
  @Override public void unbind(T target) {
    target.loadFailedImageview = null;
    target.loadFailedText = null;
    target.reload = null;
    target.loadFailedView = null;
    target.mDetailStateImg = null;
    target.mDetailStateTv = null;
    target.llImgContent = null;
    target.mDetailOrderUsernbame = null;
    target.mDetailOrderPhone = null;
    target.mDetailOrderIdcard = null;
    target.mDetailDoctorTime = null;
    target.mDetailDoctorOrderId = null;
    target.MsgContent = null;
    target.mDetailOrderRemind = null;
    target.mDetailOrderVoucher = null;
    target.mDetailTitle = null;
    target.llContnet = null;
    target.llBookingNumbers = null;
    target.detailTreatmentArea = null;
    target.llTreatmentArea = null;
    target.llBookingTime = null;
    target.detailDepart = null;
    target.detailIll = null;
    target.detailHint = null;
  }
}
