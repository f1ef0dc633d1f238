/*
 * Click listener that dismisses the stored AlertDialog and then calls onNegative, so the callback
 * runs with the dialog already closed; a null callback throws only after dismissal.
 */
package com.caldenex.askxywy.util;

import android.app.AlertDialog;
import android.view.View;

/** 负按钮点击监听器：关闭对话框并回调 onNegative。 */
final class NegativeAlertClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogFactory.ConfirmListener callback;

    NegativeAlertClickListener(AlertDialog dialog, DialogFactory.ConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onNegative();
    }
}
