/*
 * Passes a negative AlertDialog click to OnDialogButtonListener.onNegative, closing the dialog
 * before the callback runs. A null callback would throw after the dismiss.
 */
package com.caldenex.askxywy.widget.dialog;

import android.content.DialogInterface;

final class NegativeClickListener implements android.content.DialogInterface.OnClickListener {
    final OnDialogButtonListener callback;

    NegativeClickListener(OnDialogButtonListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.onNegative(dialog, which);
    }
}
