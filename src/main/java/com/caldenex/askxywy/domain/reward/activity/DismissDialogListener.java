/*
 * Click handler for AskDetailActivity dialogs. It closes the AlertDialog it was built with and
 * sends no request.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final AskDetailActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(AskDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
