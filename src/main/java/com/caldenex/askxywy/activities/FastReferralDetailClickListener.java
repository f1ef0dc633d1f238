package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.util.DialogFactory;

class FastReferralDetailClickListener implements View.OnClickListener {
    final FastReferralDetailActivity activity;

    FastReferralDetailClickListener(FastReferralDetailActivity fastReferralDetailActivity) {
        this.activity = fastReferralDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // isCancelled 0 offers the booking detail request. Any other value offers a call to the
        // hotline.
        if (this.activity.isCancelled == 0) {
            DialogFactory.showNumberedDialog(this.activity, 2131624287, 2131624291, 2131624289, true, new BookingDetailConfirmListener(this));
        } else {
            DialogFactory.showNumberedDialog(this.activity, 2131624290, 2131624286, 2131624291, true, new FastReferralDialPhoneListener(this));
        }
    }
}
