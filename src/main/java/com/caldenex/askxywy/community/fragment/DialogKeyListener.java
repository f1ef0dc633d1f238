/*
 * Dismisses the fragment's loading dialog when the back key reaches it, then returns false so the
 * key event is not marked as handled.
 */
package com.caldenex.askxywy.community.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener{

    final BaseFragment fragment;

    DialogKeyListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听返回键
            fragment.loadingDialog.dismiss();
        }
        return false;
    }
}
