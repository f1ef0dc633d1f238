/*
 * Click handler for the upgrade dialog's close button; it only dismisses the dialog. UpgradeDialog
 * hides this button in CLOSE_LOCKED mode.
 */
package app.update;

import android.view.View;

class UpgradeCloseListener implements View.OnClickListener {

    final UpgradeDialog dialog;

    UpgradeCloseListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
