/*
 * Closes a LoadingHelper's dialog when the back key is pressed; returning false leaves the key
 * event unconsumed, so default handling still runs.
 */
package com.caldenex.askxywy.domain.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final LoadingHelper helper;

  DialogBackKeyListener(LoadingHelper helper)
  {
    this.helper = helper;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
      this.helper.dialog.dismiss();
    return false;
  }
}
