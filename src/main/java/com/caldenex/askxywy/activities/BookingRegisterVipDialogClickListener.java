/*
 * Handles the buttons of the activity's VIP error dialog: the positive button opens a link taken
 * from the VIP response, and any other button submits the booking again.
 */
package com.caldenex.askxywy.activities;

import android.content.DialogInterface;

import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.askxywy.model.entity.BookingCommitVipEntity;

class BookingRegisterVipDialogClickListener implements DialogInterface.OnClickListener {
    final BookingRegisterActivity activity;
    final Object data;

    BookingRegisterVipDialogClickListener(BookingRegisterActivity bookingRegisterActivity, Object data) {
        this.activity = bookingRegisterActivity;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both branches dismiss vipErrorDialog through the activity field rather than through the
        // dialogInterface argument.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            this.activity.vipErrorDialog.dismiss();
            // Only a BookingCommitVipEntity whose URL is non-null opens a page; any other data, or
            // a null URL, just closes the dialog.
            if (this.data != null && (this.data instanceof BookingCommitVipEntity)) {
                String url = ((BookingCommitVipEntity) this.data).getData().getUrl();
                if (url != null) {
                    AppLinkRouter.openWebUrl(this.activity.getActivityContext(), url);
                    return;
                }
                return;
            }
            return;
        }
        // Every non-positive button reaches here and calls commitBooking after the dialog is
        // dismissed.
        this.activity.vipErrorDialog.dismiss();
        this.activity.commitBooking();
    }
}
