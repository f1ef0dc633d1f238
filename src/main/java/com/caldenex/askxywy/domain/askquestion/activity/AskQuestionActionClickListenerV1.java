/*
 * Confirm button of the resend dialog. It closes the dialog, takes the failed message out of the
 * host activity's list and sends it again by its type: type 1 goes to sendQuestion and type 3 to
 * uploadPicture. Any other type is removed and not sent again.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.os.Bundle;
import android.view.View;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.widget.dialog.MessageDialog;

/**
 * 确认重发消息
 */
class AskQuestionActionClickListenerV1 implements View.OnClickListener {

    final ResendDialogCallback host;
    final MessageDialog dialog;
    /**
     * Must hold the failed AskQuestionBean under ACTION_DATA_ITEM, or item is null and onClick
     * fails at getType.
     */
    final Bundle args;

    AskQuestionActionClickListenerV1(ResendDialogCallback host, MessageDialog dialog, Bundle args){
        this.host = host ;
        this.dialog = dialog ;
        this.args = args ;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The item is removed before the resend, so the resent message does not sit beside the
        // failed one.
        AskQuestionBean item = (AskQuestionBean) args
                .getSerializable("ACTION_DATA_ITEM");
        host.activity.adapter.removeItem(item);
        host.activity.wrapperAdapter.notifyDataSetChanged();
        // 1：文字消息，3：语音消息
        if (item.getType() == 1) {
            host.activity.sendQuestion(item.getContent());
        } else if (item.getType() == 3) {
            host.activity.uploadPicture(item);
        }
    }
}
