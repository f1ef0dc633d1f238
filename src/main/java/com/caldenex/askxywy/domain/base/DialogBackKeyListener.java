package com.caldenex.askxywy.domain.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final LoadingHelper helper;

  DialogBackKeyListener(LoadingHelper paramLoadingHelper)
  {
    this.helper = paramLoadingHelper;
  }

  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // 4 is the back key
    if (paramInt == 4)
      this.helper.dialog.dismiss();
    return false;
  }
}
