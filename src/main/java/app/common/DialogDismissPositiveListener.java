package app.common;

import android.app.AlertDialog;
import android.view.View;

/**
 * Button listener of the one-button dialog: dismisses it, then reports the confirmation.
 */
final class DialogDismissPositiveListener implements View.OnClickListener {

    final AlertDialog dialog;

    final DialogHelper.ConfirmCallback callback;

    DialogDismissPositiveListener(final AlertDialog dialog, final DialogHelper.ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        callback.onPositive();
    }
}
