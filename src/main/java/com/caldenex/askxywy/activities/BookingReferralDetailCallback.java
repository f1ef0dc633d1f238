/*
 * Handles the booking-detail response for the referral detail screen by showing either the booking
 * detail or the load-failed view.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.BookingDetailEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class BookingReferralDetailCallback implements ResponseCallback {
    final BookingReferralDetailActivity activity;

    BookingReferralDetailCallback(BookingReferralDetailActivity bookingReferralDetailActivity) {
        this.activity = bookingReferralDetailActivity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // A null response returns at once, so neither the detail nor the failure view is shown and
        // the screen stays as it was.
        if (baseData == null) {
            return;
        }
        // A response that fails checkResponse also shows the failure view, the same result as a
        // code other than 10000.
        if (RequestBuilder.checkResponse(this.activity, baseData, false)) {
            BookingDetailEntity bookingDetailEntity = (BookingDetailEntity) baseData.getData();
            // Only code 10000 shows the detail. Any other code shows the failure view.
            if (bookingDetailEntity.getCode() == 10000) {
                this.activity.showBookingDetail(bookingDetailEntity);
            } else {
                this.activity.showLoadFailed();
            }
        } else {
            this.activity.showLoadFailed();
        }
    }
}
