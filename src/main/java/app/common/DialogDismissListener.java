/*
 * Keeps the one dialog it was built with and closes it on a tap, with no callback or other action.
 */
package app.common;

import android.app.AlertDialog;
import android.view.View;

/**
 * Button listener that only dismisses the dialog.
 */
final class DialogDismissListener implements View.OnClickListener {

    final AlertDialog dialog;

    DialogDismissListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
