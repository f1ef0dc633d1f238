/*
 * Builds and shows a standard AlertDialog with a title, a message and two buttons. Positive and
 * negative clicks go to the same OnDialogButtonListener through small wrapper listeners, and each
 * wrapper dismisses the dialog first.
 */
package com.caldenex.askxywy.widget.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

public final class DialogUtils {


    public static void showConfirmDialog(Activity context, String title, String message, String yesLabel, String noLabel, boolean cancelable, OnDialogButtonListener buttonListener) {
       AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(yesLabel, new PositiveClickListener(buttonListener));
        builder.setNegativeButton(noLabel, new NegativeClickListener(buttonListener));
        builder.create().show();
    }


}
