/*
 * Closes the given message dialog when clicked; unlike the action listener, it removes no item and
 * resends nothing, so the list stays as it was.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.MessageDialog;

/**
 * 关闭对话框
 */
class DialogDismissClickListener implements View.OnClickListener {
    final ResendDialogCallbackNew parent;
    final MessageDialog dialog;

    DialogDismissClickListener(ResendDialogCallbackNew parent, MessageDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
