/*
 * Click listener that closes its AlertDialog and only afterwards calls onPositive, so the callback
 * sees a dismissed dialog and a null callback throws after closing.
 */
package com.caldenex.askxywy.util;

import android.app.AlertDialog;
import android.view.View;

/** 正按钮点击监听器：关闭对话框并回调 onPositive。 */
final class PositiveButtonListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogFactory.ConfirmListener callback;

    PositiveButtonListener(AlertDialog dialog, DialogFactory.ConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onPositive();
    }
}
