/*
 * Dismisses HotQaFragment's loading dialog when the back key reaches that dialog.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    /** fragment **/
    final HotQaFragment fragment;

    DialogBackKeyListener(HotQaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.loadingDialog.dismiss();
        }
        // Returning false lets the dialog's own back handling run as well; both the down and up
        // events of one press pass the check above.
        return false;
    }
}
