/*
 * Attaches the eleven view fields of BookingResultActivity to views looked up by integer id in
 * source, and sets them back to null on unbind. Each lookup fails at once with the quoted field
 * description if the view is absent. bind must therefore run after the layout is set, as onCreate
 * does.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

public class BookingResultActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.BookingResultActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Fields are filled in list order; a failed lookup or cast throws, leaving later fields unset.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView on the next line takes its target type from the field, so titleBar receives the
        // view as a TitleBar.
        view = finder.findRequiredView(source, 2131232662, "field 'titleBar'");
        target.titleBar = finder.castView(view, 2131232662, "field 'titleBar'");
        view = finder.findRequiredView(source, 2131230919, "field 'bookingResultTitle'");
        target.bookingResultTitle = finder.castView(view, 2131230919, "field 'bookingResultTitle'");
        view = finder.findRequiredView(source, 2131230914, "field 'bookingResultDocName'");
        target.bookingResultDocName = finder.castView(view, 2131230914, "field 'bookingResultDocName'");
        view = finder.findRequiredView(source, 2131230917, "field 'bookingResultName'");
        target.bookingResultName = finder.castView(view, 2131230917, "field 'bookingResultName'");
        view = finder.findRequiredView(source, 2131230913, "field 'bookingResultBookingNumber'");
        target.bookingResultBookingNumber = finder.castView(view, 2131230913, "field 'bookingResultBookingNumber'");
        view = finder.findRequiredView(source, 2131230918, "field 'bookingResultTime'");
        target.bookingResultTime = finder.castView(view, 2131230918, "field 'bookingResultTime'");
        view = finder.findRequiredView(source, 2131230920, "field 'bookingResultType'");
        target.bookingResultType = finder.castView(view, 2131230920, "field 'bookingResultType'");
        view = finder.findRequiredView(source, 2131230915, "field 'bookingResultGetAddress'");
        target.bookingResultGetAddress = finder.castView(view, 2131230915, "field 'bookingResultGetAddress'");
        view = finder.findRequiredView(source, 2131230916, "field 'bookingResultHosptil'");
        target.bookingResultHosptil = finder.castView(view, 2131230916, "field 'bookingResultHosptil'");
        // The two fields below are the action links that the activity gives its click listener.
        view = finder.findRequiredView(source, 2131232269, "field 'questionResultBackHome'");
        target.questionResultBackHome = finder.castView(view, 2131232269, "field 'questionResultBackHome'");
        view = finder.findRequiredView(source, 2131232270, "field 'questionResultBackPersonalCenter'");
        target.questionResultBackPersonalCenter = finder.castView(view, 2131232270, "field 'questionResultBackPersonalCenter'");
    }

    /**
     * Clears the same eleven fields so the activity drops its views after ButterKnife.unbind in
     * onDestroy. Each field bound above needs its null here.
     */
    @Override public void unbind(T target) {
        target.titleBar = null;
        target.bookingResultTitle = null;
        target.bookingResultDocName = null;
        target.bookingResultName = null;
        target.bookingResultBookingNumber = null;
        target.bookingResultTime = null;
        target.bookingResultType = null;
        target.bookingResultGetAddress = null;
        target.bookingResultHosptil = null;
        target.questionResultBackHome = null;
        target.questionResultBackPersonalCenter = null;
    }
}
