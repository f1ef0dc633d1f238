/*
 * Fills HeadDelegate's eleven view fields from a source view and clears them again. bind looks up
 * each required view and casts it to the field's type, and the quoted field name describes any
 * failure. unbind sets every field back to null. HeadDelegate reaches these methods through
 * ButterKnife.bind in its constructor and ButterKnife.unbind in release.
 */
package com.caldenex.askxywy.domain.home.delagate;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class HeadDelegate$$ViewBinder<T extends HeadDelegate> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when no view under source matches the number, so after bind returns
   * every field is non-null and ready for HeadDelegate.bindClicks. The same number is passed to
   * castView only for its error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230955, "field 'btnOnlineConsult'");
    target.btnOnlineConsult = finder.castView(view, 2131230955, "field 'btnOnlineConsult'");
    view = finder.findRequiredView(source, 2131230956, "field 'btnOrderDoctor'");
    target.btnOrderDoctor = finder.castView(view, 2131230956, "field 'btnOrderDoctor'");
    view = finder.findRequiredView(source, 2131230964, "field 'btnSelfInspection'");
    target.btnSelfInspection = finder.castView(view, 2131230964, "field 'btnSelfInspection'");
    view = finder.findRequiredView(source, 2131230946, "field 'btnHealthEncyclopedia'");
    target.btnHealthEncyclopedia = finder.castView(view, 2131230946, "field 'btnHealthEncyclopedia'");
    view = finder.findRequiredView(source, 2131231319, "field 'cvFastAsk'");
    target.cvFastAsk = finder.castView(view, 2131231319, "field 'cvFastAsk'");
    view = finder.findRequiredView(source, 2131231324, "field 'cvFastBuyMedicine'");
    target.cvFastBuyMedicine = finder.castView(view, 2131231324, "field 'cvFastBuyMedicine'");
    view = finder.findRequiredView(source, 2131232185, "field 'cvPhoneDoctor'");
    target.cvPhoneDoctor = finder.castView(view, 2131232185, "field 'cvPhoneDoctor'");
    view = finder.findRequiredView(source, 2131232097, "field 'cvOrderDoctor'");
    target.cvOrderDoctor = finder.castView(view, 2131232097, "field 'cvOrderDoctor'");
    view = finder.findRequiredView(source, 2131231314, "field 'cvFamilyDoctor'");
    target.cvFamilyDoctor = finder.castView(view, 2131231314, "field 'cvFamilyDoctor'");
    view = finder.findRequiredView(source, 2131232871, "field 'tvPublishNews'");
    target.tvPublishNews = finder.castView(view, 2131232871, "field 'tvPublishNews'");
    view = finder.findRequiredView(source, 2131232858, "field 'tvNewsMore'");
    target.tvNewsMore = finder.castView(view, 2131232858, "field 'tvNewsMore'");
  }

  /**
   * Nulls every field so the target no longer holds the views. Any later use of the fields, such
   * as registering clicks again, needs a fresh bind first.
   */
  @Override public void unbind(T target) {
    target.btnOnlineConsult = null;
    target.btnOrderDoctor = null;
    target.btnSelfInspection = null;
    target.btnHealthEncyclopedia = null;
    target.cvFastAsk = null;
    target.cvFastBuyMedicine = null;
    target.cvPhoneDoctor = null;
    target.cvOrderDoctor = null;
    target.cvFamilyDoctor = null;
    target.tvPublishNews = null;
    target.tvNewsMore = null;
  }
}
