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
    // 4 is the back key
    if (keyCode == 4)
      this.fragment.loadingDialog.dismiss();
    return false;
  }
}
