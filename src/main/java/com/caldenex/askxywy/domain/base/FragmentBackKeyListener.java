package com.caldenex.askxywy.domain.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FragmentBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final BaseFragment fragment;

  FragmentBackKeyListener(BaseFragment paramBaseFragment)
  {
    this.fragment = paramBaseFragment;
  }

  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // 4 is the back key
    if (paramInt == 4)
      this.fragment.loadingDialog.dismiss();
    return false;
  }
}
