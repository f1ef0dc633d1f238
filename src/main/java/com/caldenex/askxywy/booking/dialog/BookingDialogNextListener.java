/*
 * Click handler for the next button that logs an analytics event and then calls submitSelected,
 * which books the selected slot and closes.
 */
package com.caldenex.askxywy.booking.dialog;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class BookingDialogNextListener implements View.OnClickListener {
    final BookingDialog dialog;

    BookingDialogNextListener(BookingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(this.dialog.context, "b_dochome_yyghlist_next");
        this.dialog.submitSelected();
    }
}
