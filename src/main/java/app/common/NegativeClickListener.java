/*
 * Listener for a dialog's cancel button: a click dismisses the given dialog, then calls the
 * callback's onNegative, so the callback runs once the dialog is closed.
 */
package app.common;

import android.app.AlertDialog;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    final DialogHelper.ChoiceCallback callback;

    NegativeClickListener(final AlertDialog dialog, final DialogHelper.ChoiceCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        callback.onNegative();
    }
}
