package com.caldenex.askxywy.domain.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadingDismissKeyListener
  implements DialogInterface.OnKeyListener
{
  final BaseActivity activity;

  LoadingDismissKeyListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // 4 is the back key
    if (keyCode == 4)
      this.activity.loadingDialog.dismiss();
    return false;
  }
}
