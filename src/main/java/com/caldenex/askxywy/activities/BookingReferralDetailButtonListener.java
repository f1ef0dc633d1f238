/*
 * Asks the booking referral detail activity to request its detail again whenever the attached
 * button is clicked.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class BookingReferralDetailButtonListener implements View.OnClickListener{

    private final BookingReferralDetailActivity activity;

    BookingReferralDetailButtonListener(BookingReferralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestDetail();
    }
}
