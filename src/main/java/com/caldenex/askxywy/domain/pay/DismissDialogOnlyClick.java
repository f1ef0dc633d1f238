package com.caldenex.askxywy.domain.pay;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * Behaves the same as DismissDialogClick: a click closes the dialog and leaves the activity open.
 */
class DismissDialogOnlyClick implements View.OnClickListener{

    final PayActivityV2 activity;
    final GravityMessageDialog dialog;

    DismissDialogOnlyClick(PayActivityV2 paramPayActivityV2, GravityMessageDialog paramGravityMessageDialog)
    {
        this.activity = paramPayActivityV2;
        this.dialog = paramGravityMessageDialog;
    }

    @Override
    public void onClick(View paramView)
    {
        this.dialog.dismiss();
    }
}
