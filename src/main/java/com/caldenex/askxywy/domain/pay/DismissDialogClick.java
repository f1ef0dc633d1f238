package com.caldenex.askxywy.domain.pay;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * Click handler that only closes the dialog. The activity reference is stored but not used by this
 * class.
 */
class DismissDialogClick implements View.OnClickListener{

    final PayActivityV2 activity;
    final GravityMessageDialog dialog;

    DismissDialogClick(PayActivityV2 paramPayActivityV2, GravityMessageDialog paramGravityMessageDialog)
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
