/*
 * Manages a loading dialog for one activity, created with the LoadingDialogStyle theme at
 * construction. showDialog inflates the loading view, makes the dialog non-cancelable and installs
 * a back-key listener that still closes it. showOnMainThread posts that work to the main looper,
 * while dismiss and showError close the dialog again.
 */
package com.caldenex.askxywy.domain.base;

import com.caldenex.askxywy.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.util.IconToastUtils;

public abstract class LoadingHelper
{
  private Activity activity;
  Dialog dialog;

  public LoadingHelper(Activity activity)
  {
    this.activity = activity;
    this.dialog = new Dialog(this.activity, R.style.LoadingDialogStyle);
  }

  public void dismiss()
  {
    dismissDialog();
  }

  public void dismissDialog()
  {
    if (this.dialog != null)
      this.dialog.dismiss();
  }

  public void showDialog()
  {
    // Each call inflates a new view and replaces the dialog's content, so repeated shows do not
    // reuse the previous view.
    RelativeLayout loadingView = (RelativeLayout)LayoutInflater.from(this.activity).inflate(R.layout.dialog_loading, null).findViewById(R.id.dialog_loading_view);
    // Non-cancelable, so outside touches and the default back-cancel do nothing; back closes it
    // only through DialogBackKeyListener.
    this.dialog.setCancelable(false);
    this.dialog.setContentView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    this.dialog.setOnKeyListener(new DialogBackKeyListener(this));
    this.dialog.show();
  }

  public void showError(String message, int errorCode, Context context)
  {
    dismissDialog();
    if ((message != null) && (message.length() > 0))
      IconToastUtils.showShortToast(context, message);
  }

  public void showOnMainThread(Context context)
  {
    new Handler(context.getMainLooper()).post(new ShowDialogRunnable(this));
  }
}
