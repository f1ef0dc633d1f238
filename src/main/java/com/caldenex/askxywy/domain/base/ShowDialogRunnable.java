package com.caldenex.askxywy.domain.base;

class ShowDialogRunnable
  implements Runnable
{
  final LoadingHelper helper;

  ShowDialogRunnable(LoadingHelper paramLoadingHelper)
  {
    this.helper = paramLoadingHelper;
  }

  @Override
  public void run()
  {
    this.helper.showDialog();
  }
}
