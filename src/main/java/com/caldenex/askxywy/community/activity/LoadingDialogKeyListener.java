/*
 * Key listener for the activity's loading dialog that dismisses the dialog on the back key.
 */
package com.caldenex.askxywy.community.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {

    final TopicReplyDetailActivity activity;

    LoadingDialogKeyListener(TopicReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.loadingDialog.dismiss();
        }
        // Returning false leaves the event unconsumed, so the dialog's default key handling still
        // runs.
        return false;
    }
}
