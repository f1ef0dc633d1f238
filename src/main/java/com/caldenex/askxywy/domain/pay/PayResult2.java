/*
 * Turns payment results from the pay library's ResultCallback into screen actions, branching on
 * the caller's payType (0, 1 or 2) and whether the method was "alipay". PayResultCallback records
 * a paid flag and may show one of two dialogs built from the same layout. The dialogs' click
 * handlers are separate classes that read the callback's package-visible activity, payType and
 * paid fields. The static pendingOrderId has to be set through setPendingOrderId before payment
 * finishes, because ThanksRedirectClick reads it when the user taps the thanks dialog.
 */
package com.caldenex.askxywy.domain.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import app.pay.ResultCallback;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialyDocChoiceDocActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.util.DialogFactory;

public class PayResult2
{

    /**
     * One value shared by every callback, and each set overwrites it; when it is null,
     * ThanksRedirectClick passes an empty string instead.
     */
    static String pendingOrderId;

    public static void setPendingOrderId(String orderId) {
        pendingOrderId = orderId;
    }

    public static class PayResultCallback implements ResultCallback {

        /**
         * The click handlers read both fields. Any payType other than 0, 1 or 2 makes onSuccess
         * and onFailure do nothing beyond setting paid.
         */
        Activity activity;
        int payType;

        /**
         * True after onSuccess and false after onFailure, so the thanks click navigates only after
         * a success.
         */
        boolean paid = false;

        public PayResultCallback(Activity activity, int payType)
        {
            this.activity = activity;
            this.payType = payType;
        }

        /**
         * Starts PaySuccessActivity from the application context, then broadcasts the
         * "ACTION_PAY_SUCCESS" action for any receiver registered for it.
         */
        private void sendPaySuccessBroadcast()
        {
            PaySuccessActivity.start(XywyApp.getAppContext());
            Intent mIntent = new Intent();
            mIntent.setAction("ACTION_PAY_SUCCESS");
            XywyApp.getAppContext().sendBroadcast(mIntent);

        }

        /**
         * Both buttons finish the activity, so either choice closes the payment screen.
         */
        private void showFinishDialog() {
            AlertDialog dialog = DialogFactory.showLayoutDialog(this.activity, R.layout.dialog_single_question, false);
            TextView leftTv = (TextView) dialog.findViewById(R.id.tv_dialog_single_question_left);
            TextView rightTv = (TextView) dialog.findViewById(R.id.tv_dialog_single_question_right);
            leftTv.setOnClickListener(new FinishDialogLeftClick(this, dialog));
            rightTv.setOnClickListener(new FinishDialogRightClick(this, dialog));
        }

        /**
         * For payType 2 after a success, the left button leads to ThanksSuccessActivity with the
         * pending order id. The right button only finishes the activity, because
         * MyQuestionRedirectClick launches the list only for payType 1.
         */
        private void showThanksDialog() {
            AlertDialog dialog = DialogFactory.showLayoutDialog(this.activity, R.layout.dialog_single_question, false);
            TextView leftTv = (TextView) dialog.findViewById(R.id.tv_dialog_single_question_left);
            TextView rightTv = (TextView) dialog.findViewById(R.id.tv_dialog_single_question_right);
            leftTv.setOnClickListener(new ThanksRedirectClick(this, dialog));
            rightTv.setOnClickListener(new MyQuestionRedirectClick(this, dialog));

        }

        //取消支付回调
        @Override
        public void onFailure(String payMethod) {
            // Cleared first so a later tap on a dialog cannot navigate as if paid.
            this.paid = false;
            if (this.payType == 0) {
                if ("alipay".equals(payMethod)) {
                    // The isFinishing check skips the dialog when the activity is already closing,
                    // but the reward model is reset either way.
                    if (!activity.isFinishing()) {
                        showFinishDialog();
                    }
                    RewardModel.getInstance().resetNull();
                }
            } else if (this.payType == 1) {//去除多余页面
                if ("alipay".equals(payMethod)) {
                    activity.isFinishing();
                    RewardModel.getInstance().resetNull();
                    // Closes the two doctor-visit screens only when the host is a BaseActivity;
                    // other activities are left as they are.
                    if(activity instanceof BaseActivity){
                        ((BaseActivity) activity).finishActivity(SpecialDocVisitActivity.class);
                        ((BaseActivity) activity).finishActivity(SpecialyDocChoiceDocActivity.class);
                    }
                }

            } else if (this.payType == 2) {
                if ("alipay".equals(payMethod)) {
                    if (!activity.isFinishing()) {
                        showFinishDialog();
                    }
                    RewardModel.getInstance().resetNull();
                } else {
                    this.activity.finish();
                }
            }
        }

        //支付成功回调
        @Override
        public void onSuccess(String payMethod, Object result) {
            this.paid = true;
            if (this.payType == 0) {
                // With payType 0, only alipay gets a reaction; another method sets paid and does
                // nothing else.
                if ("alipay".equals(payMethod))
                {
                    if (!this.activity.isFinishing()) {
                        showFinishDialog();
                    }
                    RewardModel.getInstance().resetNull();
                    return;
                }
            } else if (this.payType == 1) { //去除多余页面
                if ("alipay".equals(payMethod)) {
                    if (!this.activity.isFinishing()) {
                        // Here payType 1 gets no dialog; the success screen and broadcast replace
                        // it, and the doctor-visit screens are closed below.
                        sendPaySuccessBroadcast();
                    }
                    RewardModel.getInstance().resetNull();
                    if(activity instanceof BaseActivity){
                        ((BaseActivity) activity).finishActivity(SpecialDocVisitActivity.class);
                        ((BaseActivity) activity).finishActivity(SpecialyDocChoiceDocActivity.class);
                    }
                }
            } else if (this.payType == 2) {
                if ("alipay".equals(payMethod)) {
                    if (!this.activity.isFinishing()) {
                        showThanksDialog();
                    }
                    RewardModel.getInstance().resetNull();
                } else {
                    this.activity.finish();
                }
            }
        }
    }


}
