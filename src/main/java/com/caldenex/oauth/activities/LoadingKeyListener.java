package com.caldenex.oauth.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key on the loading dialog closes the dialog; the request goes on and its answer is
 * still handled.
 */
class LoadingKeyListener implements DialogInterface.OnKeyListener {
    final BaseActivity activity;

    LoadingKeyListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.hideDialog();
            }
            return true;
        }
        return false;
    }
}
