/*
 * Dialog key listener that closes the fan-list fragment's progress dialog when the back key is
 * pressed.
 */
package com.caldenex.askxywy.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 点击返回键时，关闭加载窗口
 */
class FansDismissKeyListener implements DialogInterface.OnKeyListener {
    final MyFansListFragment fragment;

    FansDismissKeyListener(MyFansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key dismisses; every other key is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.progressDialog.dismiss();
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still
        // runs.
        return false;
    }
}
