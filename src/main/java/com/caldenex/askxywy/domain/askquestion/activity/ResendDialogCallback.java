/*
 * Turns a result of 1 into a confirmation dialog for resending a message; any other result is
 * ignored. Cancel gets DialogDismissClickListenerV1, and resend gets
 * AskQuestionActionClickListenerV1 with the dialog and the received resultData bundle.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.os.Bundle;

import com.caldenex.askxywy.domain.base.IndexedBundleListener;
import com.caldenex.askxywy.widget.dialog.MessageDialog;

class ResendDialogCallback implements IndexedBundleListener {

    final AskQuestionActivityV1 activity;

    ResendDialogCallback(AskQuestionActivityV1 owner) {
        activity = owner;
    }

    @Override
    public void onResult(int result, Bundle resultData) {
        if(result == 1) {
            MessageDialog dlg = new MessageDialog(activity);
            dlg.setTitleText("重发该条消息");
            dlg.setButtonTexts("取消", "重发");
            dlg.setButtonColors("#2ebef3", "#666666");
            dlg.setButtonListeners(new DialogDismissClickListenerV1(this, dlg), new AskQuestionActionClickListenerV1(this, dlg, resultData));
            dlg.show();
        }
    }
}
