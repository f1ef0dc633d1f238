package com.caldenex.askxywy.domain.base;

import android.content.Context;
import android.os.Handler;

import com.caldenex.askxywy.util.IconToastUtils;

public abstract class RequestCallback
{
  protected abstract void onDismiss();

  protected abstract void onShow();

  public void dismiss()
  {
    onDismiss();
  }

  public void showError(String paramString, int paramInt, Context paramContext)
  {
    onDismiss();
    if ((paramString != null) && (paramString.length() > 0))
      IconToastUtils.showShortToast(paramContext, paramString);
  }

  public void showOnMainThread(Context paramContext)
  {
    new Handler(paramContext.getMainLooper()).post(new DeferredCallRunnable(this));
  }

  public static abstract interface StateListener
  {
    public abstract void onDismiss();

    public abstract void onShow();
  }
}
