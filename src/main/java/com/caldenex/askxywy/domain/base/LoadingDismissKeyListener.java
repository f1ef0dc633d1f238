/*
 * Dismisses the BaseActivity's loading dialog when back is pressed, and returns false so the key
 * is not consumed and normal dialog handling continues.
 */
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
    if (keyCode == KeyEvent.KEYCODE_BACK)
      this.activity.loadingDialog.dismiss();
    return false;
  }
}
