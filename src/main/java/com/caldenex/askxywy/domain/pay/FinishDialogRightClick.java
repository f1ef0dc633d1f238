package com.caldenex.askxywy.domain.pay;

import android.app.AlertDialog;
import android.view.View;

/**
 * Behaves the same as FinishDialogLeftClick but is bound to the right button, so both buttons end
 * the screen.
 */
class FinishDialogRightClick implements View.OnClickListener{

    final PayResult2.PayResultCallback payResult;
    final AlertDialog dialog;

    FinishDialogRightClick(PayResult2.PayResultCallback callback, AlertDialog dialog)
    {
        this.payResult = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        this.payResult.activity.finish();
        dialog.dismiss();
    }
}
