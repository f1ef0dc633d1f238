/*
 * Confirm handler for the hotline dialog: a positive answer opens the phone dialer with the
 * activity's hotline number filled in, and a negative answer does nothing.
 */
package com.caldenex.askxywy.activities;

import android.content.Intent;
import android.net.Uri;

import com.caldenex.askxywy.util.DialogFactory.ConfirmListener;

class FastReferralDialPhoneListener implements ConfirmListener {
    final FastReferralDetailClickListener holder;

    FastReferralDialPhoneListener(FastReferralDetailClickListener fastReferralDetailClickListener) {
        this.holder = fastReferralDetailClickListener;
    }

    @Override
    public void onPositive() {
        // ACTION_DIAL only fills in the dialer with the tel: number; the user still has to place
        // the call.
        this.holder.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.holder.activity.hotlinePhone)));
    }

    @Override
    public void onNegative() {
    }
}
