package com.caldenex.askxywy.domain.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadingDismissKeyListener
  implements DialogInterface.OnKeyListener
{
  final BaseActivity activity;

  LoadingDismissKeyListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // 4 is the back key
    if (paramInt == 4)
      this.activity.loadingDialog.dismiss();
    return false;
  }
}
