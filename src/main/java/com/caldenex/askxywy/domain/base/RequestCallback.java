/*
 * Lets a request show and hide progress UI through two subclass hooks. showOnMainThread posts
 * onShow to the main looper, while dismiss and showError call onDismiss directly, and showError
 * also toasts a non-empty message.
 */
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

  public void showError(String message, int errorCode, Context context)
  {
    onDismiss();
    if ((message != null) && (message.length() > 0))
      IconToastUtils.showShortToast(context, message);
  }

  public void showOnMainThread(Context context)
  {
    new Handler(context.getMainLooper()).post(new DeferredCallRunnable(this));
  }

  public static abstract interface StateListener
  {
    public abstract void onDismiss();

    public abstract void onShow();
  }
}
