/*
 * Attaches the view fields of BookingReferralDetailActivity to views found in a layout, and
 * detaches them again. ButterKnife.bind(activity) reaches bind. For each of 29 fields, bind asks
 * the finder for the view with a given integer id inside source, casts it to the field's type and
 * stores it on the target. ButterKnife.unbind reaches unbind, which sets the same 29 fields back
 * to null. bind must run after the layout is set, because lookups search the views already in
 * source, and the fields are usable only between the two calls.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

/**
 * The bound type T lets both methods write the activity's fields directly. Those fields have no
 * access modifier, so this works only because both classes sit in the same package.
 */
public class BookingReferralDetailActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.BookingReferralDetailActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in the listed order, and a failure throws at once. Fields earlier in the list
     * stay set and later ones stay null.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is used only by the cast on the next
        // line.
        View view;
        // findRequiredView throws if source holds no view with this id, and puts the quoted field
        // description in its message. A layout lacking the view fails here instead of leaving
        // detailStateImg null.
        view = finder.findRequiredView(source, 2131231163, "field 'detailStateImg'");
        // castView takes its target type from the field being assigned, so an ImageView field
        // receives an ImageView; a view of another type fails with the same description.
        target.detailStateImg = finder.castView(view, 2131231163, "field 'detailStateImg'");
        view = finder.findRequiredView(source, 2131231164, "field 'detailStateTv'");
        target.detailStateTv = finder.castView(view, 2131231164, "field 'detailStateTv'");
        view = finder.findRequiredView(source, 2131231155, "field 'detailOrderNum'");
        target.detailOrderNum = finder.castView(view, 2131231155, "field 'detailOrderNum'");
        view = finder.findRequiredView(source, 2131231165, "field 'detailTime'");
        target.detailTime = finder.castView(view, 2131231165, "field 'detailTime'");
        view = finder.findRequiredView(source, 2131231151, "field 'detailHospital'");
        target.detailHospital = finder.castView(view, 2131231151, "field 'detailHospital'");
        view = finder.findRequiredView(source, 2131231147, "field 'detailDepartments'");
        target.detailDepartments = finder.castView(view, 2131231147, "field 'detailDepartments'");
        view = finder.findRequiredView(source, 2131231169, "field 'detailType'");
        target.detailType = finder.castView(view, 2131231169, "field 'detailType'");
        view = finder.findRequiredView(source, 2131231161, "field 'detailPosition'");
        target.detailPosition = finder.castView(view, 2131231161, "field 'detailPosition'");
        view = finder.findRequiredView(source, 2131231160, "field 'detailPingzheng'");
        target.detailPingzheng = finder.castView(view, 2131231160, "field 'detailPingzheng'");
        view = finder.findRequiredView(source, 2131231136, "field 'detailAddress'");
        target.detailAddress = finder.castView(view, 2131231136, "field 'detailAddress'");
        view = finder.findRequiredView(source, 2131231138, "field 'detailCardHeader'");
        target.detailCardHeader = finder.castView(view, 2131231138, "field 'detailCardHeader'");
        view = finder.findRequiredView(source, 2131231141, "field 'detailCardName'");
        target.detailCardName = finder.castView(view, 2131231141, "field 'detailCardName'");
        view = finder.findRequiredView(source, 2131231143, "field 'detailCardPosition'");
        target.detailCardPosition = finder.castView(view, 2131231143, "field 'detailCardPosition'");
        view = finder.findRequiredView(source, 2131231139, "field 'detailCardHospital'");
        target.detailCardHospital = finder.castView(view, 2131231139, "field 'detailCardHospital'");
        view = finder.findRequiredView(source, 2131231137, "field 'detailCardDepartment'");
        target.detailCardDepartment = finder.castView(view, 2131231137, "field 'detailCardDepartment'");
        view = finder.findRequiredView(source, 2131231144, "field 'detailCardSpeciality'");
        target.detailCardSpeciality = finder.castView(view, 2131231144, "field 'detailCardSpeciality'");
        view = finder.findRequiredView(source, 2131231145, "field 'detailCardUname'");
        target.detailCardUname = finder.castView(view, 2131231145, "field 'detailCardUname'");
        view = finder.findRequiredView(source, 2131231142, "field 'detailCardPhone'");
        target.detailCardPhone = finder.castView(view, 2131231142, "field 'detailCardPhone'");
        view = finder.findRequiredView(source, 2131231140, "field 'detailCardId'");
        target.detailCardId = finder.castView(view, 2131231140, "field 'detailCardId'");
        // The same two-step lookup and cast applies to every remaining field, including the title
        // and load-failure fields.
        view = finder.findRequiredView(source, 2131231053, "field 'colortv_detail'");
        target.colortv_detail = finder.castView(view, 2131231053, "field 'colortv_detail'");
        view = finder.findRequiredView(source, 2131230911, "field 'bookingPzGet'");
        target.bookingPzGet = finder.castView(view, 2131230911, "field 'bookingPzGet'");
        view = finder.findRequiredView(source, 2131232660, "field 'titleBack'");
        target.titleBack = finder.castView(view, 2131232660, "field 'titleBack'");
        view = finder.findRequiredView(source, 2131232670, "field 'titleName'");
        target.titleName = finder.castView(view, 2131232670, "field 'titleName'");
        view = finder.findRequiredView(source, 2131230982, "field 'cancelBookingBtn'");
        target.cancelBookingBtn = finder.castView(view, 2131230982, "field 'cancelBookingBtn'");
        view = finder.findRequiredView(source, 2131231835, "field 'loadFailedImageview'");
        target.loadFailedImageview = finder.castView(view, 2131231835, "field 'loadFailedImageview'");
        view = finder.findRequiredView(source, 2131231836, "field 'loadFailedText'");
        target.loadFailedText = finder.castView(view, 2131231836, "field 'loadFailedText'");
        view = finder.findRequiredView(source, 2131232318, "field 'reload'");
        target.reload = finder.castView(view, 2131232318, "field 'reload'");
        view = finder.findRequiredView(source, 2131231838, "field 'loadFailedView'");
        target.loadFailedView = finder.castView(view, 2131231838, "field 'loadFailedView'");
        // This is the last lookup; detailScrollview is the container that showLoadFailed later
        // hides.
        view = finder.findRequiredView(source, 2131231162, "field 'detailScrollview'");
        target.detailScrollview = finder.castView(view, 2131231162, "field 'detailScrollview'");
    }

    /**
     * Drops every view reference set in bind, one null per field, so the activity stops holding
     * its views. Code that reads these fields afterwards gets null, so view updates must happen
     * before unbind runs.
     */
    @Override public void unbind(T target) {
        // Each field assigned in bind has a matching line here; a field added to bind but not here
        // would keep its view after unbind.
        target.detailStateImg = null;
        target.detailStateTv = null;
        target.detailOrderNum = null;
        target.detailTime = null;
        target.detailHospital = null;
        target.detailDepartments = null;
        target.detailType = null;
        target.detailPosition = null;
        target.detailPingzheng = null;
        target.detailAddress = null;
        target.detailCardHeader = null;
        target.detailCardName = null;
        target.detailCardPosition = null;
        target.detailCardHospital = null;
        target.detailCardDepartment = null;
        target.detailCardSpeciality = null;
        target.detailCardUname = null;
        target.detailCardPhone = null;
        target.detailCardId = null;
        target.colortv_detail = null;
        target.bookingPzGet = null;
        target.titleBack = null;
        target.titleName = null;
        target.cancelBookingBtn = null;
        target.loadFailedImageview = null;
        target.loadFailedText = null;
        target.reload = null;
        target.loadFailedView = null;
        target.detailScrollview = null;
    }
}
