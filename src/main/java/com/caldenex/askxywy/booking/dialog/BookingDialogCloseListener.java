/*
 * Click handler for the close button that logs an analytics event and then dismisses the booking
 * dialog without submitting anything.
 */
package com.caldenex.askxywy.booking.dialog;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class BookingDialogCloseListener implements View.OnClickListener {
    final BookingDialog dialog;

    BookingDialogCloseListener(BookingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(this.dialog.context, "b_dochome_yyghlist_close");
        this.dialog.dismiss();
    }
}
