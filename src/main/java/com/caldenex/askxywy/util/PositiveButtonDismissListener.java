/*
 * On click, dismisses the stored AlertDialog first and then calls onPositive; because dismissal
 * comes first, a null callback throws only after the dialog is already gone.
 */
package com.caldenex.askxywy.util;

import android.app.AlertDialog;
import android.view.View;

/** 正按钮点击监听器：关闭对话框并回调 onPositive。 */
final class PositiveButtonDismissListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogFactory.ConfirmListener callback;

    PositiveButtonDismissListener(AlertDialog dialog, DialogFactory.ConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onPositive();
    }
}
