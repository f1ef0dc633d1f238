package com.caldenex.askxywy.domain.pay;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * Behaves the same as BackButtonContinuePayClick: a click closes the dialog and leaves the activity open.
 */
class BackKeyContinuePayClick implements View.OnClickListener{

    final PayActivityV2 activity;
    final GravityMessageDialog dialog;

    BackKeyContinuePayClick(PayActivityV2 activity, GravityMessageDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        this.dialog.dismiss();
    }
}
