/*
 * Handles a click in a GravityMessageDialog by closing that dialog and then calling finish on the
 * PayActivityV2's control.
 */
package com.caldenex.askxywy.domain.pay;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class BackButtonLeaveClick implements View.OnClickListener{

    final PayActivityV2 activity;
    final GravityMessageDialog dialog;

    BackButtonLeaveClick(PayActivityV2 activity, GravityMessageDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The dialog is dismissed before finish is called.
        this.dialog.dismiss();
        this.activity.control.finish();
    }
}
