package com.caldenex.askxywy.domain.pay;

import android.app.AlertDialog;
import android.view.View;

/**
 * Behaves the same as FinishAndDismissClick but is bound to the right button, so both buttons end
 * the screen.
 */
class FinishDismissClick implements View.OnClickListener{

    final PayResult2.PayResultCallback payResult;
    final AlertDialog dialog;

    FinishDismissClick(PayResult2.PayResultCallback callback, AlertDialog dialog)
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
