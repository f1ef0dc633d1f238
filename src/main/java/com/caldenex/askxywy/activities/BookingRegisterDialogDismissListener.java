/*
 * Dialog button listener that only dismisses the dialog it was clicked in, whatever button index
 * it receives.
 */
package com.caldenex.askxywy.activities;

import android.content.DialogInterface;

class BookingRegisterDialogDismissListener implements DialogInterface.OnClickListener {
    final BookingRegisterActivity activity;

    BookingRegisterDialogDismissListener(BookingRegisterActivity bookingRegisterActivity) {
        this.activity = bookingRegisterActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
