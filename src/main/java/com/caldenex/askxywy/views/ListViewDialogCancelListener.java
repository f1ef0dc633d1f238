package com.caldenex.askxywy.views;

import android.content.DialogInterface;

/**
 * Tells the listener that the picker was closed without a pick.
 */
class ListViewDialogCancelListener implements DialogInterface.OnCancelListener {
    final ListViewDialog dialog;

    ListViewDialogCancelListener(ListViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialog.listener != null) {
            dialog.listener.cancel();
        }
    }
}
