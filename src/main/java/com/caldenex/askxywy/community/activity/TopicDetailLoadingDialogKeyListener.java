/*
 * Lets the back key close the topic detail loading dialog; returning false leaves the key event
 * unconsumed, so the dialog's own back handling still runs.
 */
package com.caldenex.askxywy.community.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TopicDetailLoadingDialogKeyListener implements DialogInterface.OnKeyListener {
    final TopicDetailActivty activity;

    TopicDetailLoadingDialogKeyListener(TopicDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.loadingDialog.dismiss();
        }
        return false;
    }
}
