/*
 * Handles the continue choice of the back-button dialog: a click only dismisses the dialog, so the
 * PayActivityV2 screen stays open.
 */
package com.caldenex.askxywy.domain.pay;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

class BackButtonContinuePayClick implements View.OnClickListener{

    final PayActivityV2 activity;
    final GravityMessageDialog dialog;

    BackButtonContinuePayClick(PayActivityV2 activity, GravityMessageDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        this.dialog.dismiss();
    }
}
