/*
 * Calls showDialog on a LoadingHelper when run, so the dialog can be shown from the main thread.
 */
package com.caldenex.askxywy.domain.base;

class ShowDialogRunnable
  implements Runnable
{
  final LoadingHelper helper;

  ShowDialogRunnable(LoadingHelper helper)
  {
    this.helper = helper;
  }

  @Override
  public void run()
  {
    this.helper.showDialog();
  }
}
