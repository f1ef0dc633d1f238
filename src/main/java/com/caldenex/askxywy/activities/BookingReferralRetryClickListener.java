/*
 * Dialog button listener that retries loading the booking detail by calling the activity's
 * refreshDetail on each click.
 */
package com.caldenex.askxywy.activities;

import android.content.DialogInterface;

class BookingReferralRetryClickListener implements DialogInterface.OnClickListener {
    final BookingReferralDetailActivity activity;

    BookingReferralRetryClickListener(BookingReferralDetailActivity bookingReferralDetailActivity) {
        this.activity = bookingReferralDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.refreshDetail();
    }
}
