package com.caldenex.askxywy.domain.pay;

import android.view.View;

import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;

/**
 * Behaves the same as DismissAndRunClick: it dismisses the dialog, then calls finish on the
 * activity's control object.
 */
class DismissAndRunOnlyClick implements View.OnClickListener{

    final PayActivityV2 activity;
    final GravityMessageDialog dialog;

    DismissAndRunOnlyClick(PayActivityV2 paramPayActivityV2, GravityMessageDialog paramGravityMessageDialog)
    {
        this.activity = paramPayActivityV2;
        this.dialog = paramGravityMessageDialog;
    }

    @Override
    public void onClick(View paramView)
    {
        this.dialog.dismiss();
        this.activity.control.finish();
    }
}
