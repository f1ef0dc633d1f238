/*
 * Listener for a dialog's ok button: a click dismisses the given dialog, then calls the callback's
 * onPositive, so the callback runs once the dialog is closed.
 */
package app.common;

import android.app.AlertDialog;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    final DialogHelper.ChoiceCallback callback;

    PositiveClickListener(final AlertDialog dialog,  DialogHelper.ChoiceCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        callback.onPositive();
    }
}
