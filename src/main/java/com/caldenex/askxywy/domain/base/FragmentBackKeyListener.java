/*
 * Closes the fragment's loading dialog on back and returns false, so the key still reaches the
 * dialog's default handling; a repeat dismiss on a closed dialog has no effect.
 */
package com.caldenex.askxywy.domain.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FragmentBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final BaseFragment fragment;

  FragmentBackKeyListener(BaseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
      this.fragment.loadingDialog.dismiss();
    return false;
  }
}
