/*
 * Confirm handler for the cancel-booking dialog: a positive answer sends a booking-detail request
 * whose result goes to the activity's cancel callback, and a negative answer does nothing.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.DialogFactory.ConfirmListener;

class BookingDetailConfirmListener implements ConfirmListener {
    final FastReferralDetailClickListener holder;

    BookingDetailConfirmListener(FastReferralDetailClickListener fastReferralDetailClickListener) {
        this.holder = fastReferralDetailClickListener;
    }

    @Override
    public void onPositive() {
        // Reads plusId and nplusId from the activity when the button is pressed, so values set
        // after the dialog opened are the ones sent.
        XywyApiRequests.requestBookingDetail(this.holder.activity.plusId, this.holder.activity.nplusId, this.holder.activity.cancelBookingCallback, DatabaseRequestType.Booking_Detail);
    }

    @Override
    public void onNegative() {
    }
}
