/*
 * Click handler tied to a ResendDialogCallback; its only action is to dismiss the MessageDialog it
 * was built with.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.MessageDialog;

/**
 * 关闭对话框
 */
class DialogDismissClickListenerV1 implements View.OnClickListener {

    final ResendDialogCallback owner;
    final MessageDialog dialog;

    DialogDismissClickListenerV1(ResendDialogCallback owner, MessageDialog dialog){
        this.owner = owner ;
        this.dialog = dialog ;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
