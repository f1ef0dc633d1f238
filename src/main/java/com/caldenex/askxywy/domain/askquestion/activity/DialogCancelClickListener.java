/*
 * Click handler for a GravityMessageDialog shown from PreHandlerResponseCallback. It dismisses the
 * dialog first and then opens the picture picker through the owner's activity reference.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * 关闭对话框并继续后续处理
 */
class DialogCancelClickListener implements View.OnClickListener {

    final PreHandlerResponseCallback owner;
    final GravityMessageDialog dialog;

    DialogCancelClickListener(PreHandlerResponseCallback owner, GravityMessageDialog dialog){
        this.owner = owner ;
        this.dialog = dialog ;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The upload choice: after dismissing, the photo picker opens.
        owner.activity.picturePicker.showPickOptions();
    }
}
