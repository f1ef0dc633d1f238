/*
 * Click listener that dismisses the AlertDialog it was built with; DialogFactory uses it for the
 * confirm text in showTextDialogOnce.
 */
package com.caldenex.askxywy.util;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
