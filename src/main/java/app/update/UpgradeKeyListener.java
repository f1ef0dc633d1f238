/*
 * Key listener for UpgradeDialog. It returns true, consuming every key including Back, while the
 * dialog is CLOSE_LOCKED, and false otherwise so keys behave normally.
 */
package app.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UpgradeKeyListener implements DialogInterface.OnKeyListener {

    final UpgradeDialog dialog;

    UpgradeKeyListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        //  锁定模式下拦截所有按键
        return dialog.closeMode == UpgradeDialog.CLOSE_LOCKED;
    }

}
