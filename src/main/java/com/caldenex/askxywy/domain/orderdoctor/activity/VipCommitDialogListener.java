/*
 * Handles the two-button dialog shown when a booking needs VIP. Positive opens the VIP page from
 * the response data; any other button goes ahead with a normal booking.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.content.DialogInterface;

import com.caldenex.askxywy.model.entity.BookingCommitVipEntity;
import com.caldenex.askxywy.web.AppLinkRouter;

class VipCommitDialogListener implements DialogInterface.OnClickListener {

    final OrderDocActivity activity;
    final Object data;

    VipCommitDialogListener(OrderDocActivity activity, Object data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both branches close the activity's alertDialog first.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            //开通vip
            this.activity.alertDialog.dismiss();
            // The page opens only when the data is a BookingCommitVipEntity whose URL is non-null;
            // otherwise the dialog just closes.
            if (data != null && data instanceof BookingCommitVipEntity) {
                String url = ((BookingCommitVipEntity) data).getData().getUrl();
                if (url != null) {
                    AppLinkRouter.openWebUrl(activity.getApplicationContext(), url);
                }

            }

        } else {
            //普通提交
            this.activity.alertDialog.dismiss();
            // A non-positive button skips VIP and sends the booking as it is.
            this.activity.commitBooking();
        }
    }
}
