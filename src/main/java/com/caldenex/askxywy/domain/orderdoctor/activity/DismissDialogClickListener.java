/*
 * Click handler that closes the GravityMessageDialog it was given when it was built. A view inside
 * that dialog can use it to close the dialog, and the clicked view is ignored.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final OrderDocActivity activity;
    final GravityMessageDialog dialog;

    DismissDialogClickListener(OrderDocActivity activity, GravityMessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
