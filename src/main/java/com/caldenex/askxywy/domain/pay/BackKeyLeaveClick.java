package com.caldenex.askxywy.domain.pay;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * Behaves the same as BackButtonLeaveClick: it dismisses the dialog, then calls finish on the
 * activity's control object.
 */
class BackKeyLeaveClick implements View.OnClickListener{

    final PayActivityV2 activity;
    final GravityMessageDialog dialog;

    BackKeyLeaveClick(PayActivityV2 activity, GravityMessageDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        this.dialog.dismiss();
        this.activity.control.finish();
    }
}
