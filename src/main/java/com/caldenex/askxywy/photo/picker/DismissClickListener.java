/*
 * Click handler for the dialog's cancel entry; it only dismisses the dialog and never uses owner.
 */
package com.caldenex.askxywy.photo.picker;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PhotoPickerManager owner;
    final Dialog dialog;

    DismissClickListener(PhotoPickerManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
