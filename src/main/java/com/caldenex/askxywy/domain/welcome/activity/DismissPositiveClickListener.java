/*
 * Click handler for a confirm dialog's positive button. It closes the dialog first and then
 * reports the positive choice, so the listener always runs with the dialog already gone.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.app.AlertDialog;
import android.view.View;

import com.caldenex.askxywy.util.DialogFactory;

final class DismissPositiveClickListener
        implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogFactory.ConfirmListener callback;

    DismissPositiveClickListener(AlertDialog dialog, DialogFactory.ConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.onPositive();
    }
}
