/*
 * Click listener for a close view inside a GravityMessageDialog; a click dismisses that dialog and
 * does nothing else.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class BookingRegisterDialogCloseClickListener implements View.OnClickListener {
    final GravityMessageDialog dialog;
    final BookingRegisterActivity activity;

    /**
     * The dialog is passed in at construction, so each listener closes only the dialog it was
     * built with.
     */
    BookingRegisterDialogCloseClickListener(BookingRegisterActivity bookingRegisterActivity, GravityMessageDialog gravityMessageDialog) {
        this.activity = bookingRegisterActivity;
        this.dialog = gravityMessageDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
