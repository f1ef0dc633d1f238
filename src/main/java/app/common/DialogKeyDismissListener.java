package app.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener of the loading dialog: swallows the back and search keys, so they neither close the
 * dialog nor reach the screen below it.
 */
final class DialogKeyDismissListener implements DialogInterface.OnKeyListener {

    final Dialog dialog;

    DialogKeyDismissListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
