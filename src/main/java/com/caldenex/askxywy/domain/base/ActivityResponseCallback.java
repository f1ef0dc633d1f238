/*
 * Handles the response to a request that may have shown the activity's loading dialog: it closes
 * the dialog first, then passes accepted data to onRefreshData, or calls onRequestError and toasts
 * any non-empty message.
 */
package com.caldenex.askxywy.domain.base;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ActivityResponseCallback
  implements ResponseCallback
{
  final BaseActivityV1 activity;

  ActivityResponseCallback(BaseActivityV1 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(BaseData data)
  {
    // Runs before the response is checked, so a showing dialog closes on success and on failure;
    // the null check covers activities that never created one.
    if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing()))
      this.activity.loadingDialog.dismiss();
    if (RequestBuilder.checkResponse(this.activity, data, true))
    {
      this.activity.onRefreshData(data);
      return;
    }
    // Called for every rejected response, even when there is no message to toast.
    this.activity.onRequestError(data);
    String msg = data.getMsg();
    if ((msg != null) && (msg.length() > 0))
      IconToastUtils.showShortToast(this.activity, msg);
  }
}
