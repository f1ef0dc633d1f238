/*
 * Click handler for the left button of the finish dialog that PayResult2 shows. It finishes the
 * payment activity, then dismisses the dialog; the right button does the same.
 */
package com.caldenex.askxywy.domain.pay;

import android.app.AlertDialog;
import android.view.View;

class FinishDialogLeftClick implements View.OnClickListener{
    final PayResult2.PayResultCallback payResult;
    final AlertDialog dialog;

    FinishDialogLeftClick(PayResult2.PayResultCallback callback, AlertDialog dialog)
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
