/*
 * Click handler for the right button of the thanks dialog. It finishes the payment activity and,
 * only when the callback's payType is 1, opens the question list from that activity. It then
 * dismisses the dialog.
 */
package com.caldenex.askxywy.domain.pay;

import android.app.AlertDialog;
import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;

class MyQuestionRedirectClick implements View.OnClickListener{

    final PayResult2.PayResultCallback payResult;
    final AlertDialog dialog;

    MyQuestionRedirectClick(PayResult2.PayResultCallback callback, AlertDialog dialog)
    {
        this.payResult = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        this.payResult.activity.finish();
        if (this.payResult.payType == 1){
            MyQuestionListActivity.launch(this.payResult.activity);
        }
        dialog.dismiss();
    }
}
