/*
 * Calls onShow on the given RequestCallback when run, so that call can be posted to the main
 * thread.
 */
package com.caldenex.askxywy.domain.base;

class DeferredCallRunnable
  implements Runnable
{
  final RequestCallback callback;

  DeferredCallRunnable(RequestCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    this.callback.onShow();
  }
}
