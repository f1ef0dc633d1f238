/*
 * Key listener that dismisses its stored dialog when Back is reported; it returns false for every
 * key, so each event stays unconsumed and the dialog's default key handling still runs.
 */
package com.caldenex.askxywy.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话框按键监听器，按下返回键（{@code KEYCODE_BACK=4}）时关闭对话框。
 */
final class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    final Dialog dialog;

    BackKeyDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss();
        }
        return false;
    }
}
