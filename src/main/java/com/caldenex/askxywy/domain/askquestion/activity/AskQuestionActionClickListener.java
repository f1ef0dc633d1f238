/*
 * Runs when the action button of a resend dialog is pressed: it closes the dialog, takes the item
 * stored in the bundle under "ACTION_DATA_ITEM", removes it from the question list and sends that
 * item's content again.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.os.Bundle;
import android.view.View;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.widget.dialog.MessageDialog;

class AskQuestionActionClickListener implements View.OnClickListener {
    final ResendDialogCallbackNew parent;
    final MessageDialog dialog;
    final Bundle bundle;

    AskQuestionActionClickListener(ResendDialogCallbackNew parent, MessageDialog dialog, Bundle bundle) {
        this.parent = parent;
        this.dialog = dialog;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        //重发或修改
        AskQuestionBean item = (AskQuestionBean) bundle.getSerializable("ACTION_DATA_ITEM");

        //删除失败提示项
        parent.activity.questionAdapter.removeItem(item);
        parent.activity.wrapperAdapter.notifyDataSetChanged();

        // Type 1 items go back through sendQuestion with their text, and type 3 items through
        // uploadBeanImage; any other type is only removed from the list.
        if (item.getType() == 1) {
            //重发问题
            //重新发送问题
            parent.activity.sendQuestion(item.getContent());
        } else if (item.getType() == 3) {
            //重发图片
            parent.activity.uploadBeanImage(item);
        }
    }
}
