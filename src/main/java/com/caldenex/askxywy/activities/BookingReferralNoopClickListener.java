/*
 * Dialog button listener with an empty onClick, so pressing its button runs no code of its own.
 */
package com.caldenex.askxywy.activities;

import android.content.DialogInterface;

class BookingReferralNoopClickListener implements DialogInterface.OnClickListener {
    final BookingReferralDetailActivity activity;

    BookingReferralNoopClickListener(BookingReferralDetailActivity bookingReferralDetailActivity) {
        this.activity = bookingReferralDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
