/*
 * Click listener that closes the Dialog given at construction on any click, whatever view was
 * tapped.
 */
package com.caldenex.askxywy.util;

import android.app.Dialog;
import android.view.View;

/**
 * 通用对话框关闭点击监听器，点击后直接关闭指定 Dialog。
 */
final class DialogDismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
