/*
 * Listener for a dialog's confirm button: a click dismisses the dialog it was given, then calls
 * the callback's onPositive, so the callback runs once the dialog is closed.
 */
package app.common;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    final DialogHelper.ChoiceCallback callback;

    ConfirmClickListener(final AlertDialog dialog, final DialogHelper.ChoiceCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        callback.onPositive();
    }
}
