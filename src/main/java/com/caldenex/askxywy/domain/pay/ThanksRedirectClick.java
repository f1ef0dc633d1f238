/*
 * Click handler for the left button of the thanks dialog. It finishes the payment activity, then
 * navigates only if the callback's paid flag is set. With payType 1 it opens the question list.
 * With payType 2 it opens ThanksSuccessActivity with the shared pendingOrderId. Finally it
 * dismisses the dialog.
 */
package com.caldenex.askxywy.domain.pay;

import android.app.AlertDialog;
import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.activity.ThanksSuccessActivity;

class ThanksRedirectClick implements View.OnClickListener{

    final PayResult2.PayResultCallback payResult;
    final AlertDialog dialog;

    ThanksRedirectClick(PayResult2.PayResultCallback callback, AlertDialog dialog)
    {
        this.payResult = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        this.payResult.activity.finish();
        if (this.payResult.paid) {
            if (this.payResult.payType == 1)
                MyQuestionListActivity.launch(this.payResult.activity);
            else if (payResult.payType == 2)
            {
                // A null order id is replaced by an empty string, so the thanks screen always
                // receives a non-null value.
                if (PayResult2.pendingOrderId != null)
                    ThanksSuccessActivity.start(payResult.activity, PayResult2.pendingOrderId);
                else
                    ThanksSuccessActivity.start(payResult.activity, "");
            }
        }
        dialog.dismiss();
    }
}
