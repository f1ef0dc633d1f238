/*
 * Chooses the dialog for the referral detail button: while isCancelled is 0 it offers to cancel
 * the booking, otherwise it offers to dial the hotline.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.R;
import android.view.View;

import com.caldenex.askxywy.util.DialogFactory;

class FastReferralDetailClickListener implements View.OnClickListener {
    final FastReferralDetailActivity activity;

    FastReferralDetailClickListener(FastReferralDetailActivity fastReferralDetailActivity) {
        this.activity = fastReferralDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isCancelled == 0) {
            DialogFactory.showNumberedDialog(this.activity, R.string.cancel_booking_confirm, R.string.dialog_ok, R.string.keep_booking, true, new BookingDetailConfirmListener(this));
        } else {
            // Any nonzero isCancelled takes this branch; here the positive button carries the dial
            // label and the negative button only closes.
            DialogFactory.showNumberedDialog(this.activity, R.string.call_hotline_confirm, R.string.dial_hotline, R.string.dialog_ok, true, new FastReferralDialPhoneListener(this));
        }
    }
}
