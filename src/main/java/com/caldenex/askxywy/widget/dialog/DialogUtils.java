package com.caldenex.askxywy.widget.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

public final class DialogUtils {


    /**
     * Builds and shows an alert whose two buttons each dismiss it before calling buttonListener.
     * buttonListener must be non-null.
     */
    public static void showConfirmDialog(Activity context, String title, String message, String yesLabel, String noLabel, boolean cancelable, OnDialogButtonListener buttonListener) {
       AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.b(title);
        builder.a(message);
        builder.a(cancelable);
        builder.b(yesLabel, new PositiveClickListener(buttonListener));
        builder.a(noLabel, new NegativeClickListener(buttonListener));
        builder.a().show();
    }


}
