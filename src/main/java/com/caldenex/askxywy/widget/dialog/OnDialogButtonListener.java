/*
 * Callback for a dialog's positive and negative buttons, each receiving the dialog and the which
 * code.
 */
package com.caldenex.askxywy.widget.dialog;

import android.content.DialogInterface;

public interface OnDialogButtonListener {
    public void onPositive(DialogInterface dialog, int which);

    public void onNegative(DialogInterface dialog, int which);
}
