/*
 * Opens a resend confirmation dialog when the returned result code is 1 and ignores every other
 * code.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.base.IndexedBundleListener;
import com.caldenex.askxywy.widget.dialog.MessageDialog;

class ResendDialogCallbackNew implements IndexedBundleListener {
    final AskQuestionActivityNew activity;

    ResendDialogCallbackNew(AskQuestionActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, android.os.Bundle data) {
        if (resultCode == 1) {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setTitleText("重发该条消息");
            dialog.setButtonTexts("取消", "重发");
            dialog.setButtonColors("#2ebef3", "#666666");
            // The first button's listener only dismisses the dialog. The second receives the
            // dialog together with the result Bundle passed to onResult, unchanged.
            dialog.setButtonListeners(
                new DialogDismissClickListener(this, dialog),
                new AskQuestionActionClickListener(this, dialog, data));
            dialog.show();
        }
    }
}
