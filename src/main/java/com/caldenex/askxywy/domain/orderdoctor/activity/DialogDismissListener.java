/*
 * Closes the dialog whose button was clicked, whatever the button, and leaves the activity's state
 * as it was.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final OrderDocActivity activity;

    DialogDismissListener(OrderDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
