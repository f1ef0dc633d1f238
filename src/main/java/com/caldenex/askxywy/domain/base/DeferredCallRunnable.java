package com.caldenex.askxywy.domain.base;

class DeferredCallRunnable
  implements Runnable
{
  final RequestCallback callback;

  DeferredCallRunnable(RequestCallback paramRequestCallback)
  {
    this.callback = paramRequestCallback;
  }

  @Override
  public void run()
  {
    this.callback.onShow();
  }
}
