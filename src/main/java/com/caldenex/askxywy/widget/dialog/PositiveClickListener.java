/*
 * Passes a positive AlertDialog click to OnDialogButtonListener.onPositive, dismissing the dialog
 * first. The callback is called without a null check, so it must be set.
 */
package com.caldenex.askxywy.widget.dialog;

import android.content.DialogInterface;

final class PositiveClickListener implements android.content.DialogInterface.OnClickListener {
    final OnDialogButtonListener callback;

    PositiveClickListener(OnDialogButtonListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.onPositive(dialog, which);
    }
}
