/*
 * Click listener that closes its AlertDialog and only afterwards calls onNegative, so the callback
 * sees a dismissed dialog and a null callback throws after closing.
 */
package com.caldenex.askxywy.util;

import android.app.AlertDialog;
import android.view.View;

/** 负按钮点击监听器：关闭对话框并回调 onNegative。 */
final class NegativeButtonListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogFactory.ConfirmListener callback;

    NegativeButtonListener(AlertDialog dialog, DialogFactory.ConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onNegative();
    }
}
