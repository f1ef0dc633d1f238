/*
 * Click handler for a confirm dialog's negative button. It closes the dialog first and then
 * reports the negative choice, so the listener always runs with the dialog already gone.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.app.AlertDialog;
import android.view.View;

import com.caldenex.askxywy.util.DialogFactory;

final class DismissNegativeClickListener
        implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogFactory.ConfirmListener callback;

    DismissNegativeClickListener(AlertDialog dialog, DialogFactory.ConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.onNegative();
    }
}
