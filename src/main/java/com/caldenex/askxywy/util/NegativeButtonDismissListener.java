/*
 * On click, dismisses the stored AlertDialog first and then calls onNegative; because dismissal
 * comes first, a null callback throws only after the dialog is already gone.
 */
package com.caldenex.askxywy.util;

import android.app.AlertDialog;
import android.view.View;

/** 负按钮点击监听器：关闭对话框并回调 onNegative。 */
final class NegativeButtonDismissListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogFactory.ConfirmListener callback;

    NegativeButtonDismissListener(AlertDialog dialog, DialogFactory.ConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onNegative();
    }
}
