/*
 * Click listener that dismisses the AlertDialog it was built with on any click, whichever view
 * reports the click.
 */
package com.caldenex.askxywy.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * 通用对话框关闭点击监听器，点击后直接关闭指定 AlertDialog。
 */
final class AlertDismissClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    AlertDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
