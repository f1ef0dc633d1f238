/*
 * Handles the response to a fragment request that may have shown its loading dialog. The dialog is
 * dismissed first. Accepted data then goes to onRefreshData followed by showNoData, while a
 * rejected response calls onRequestError and toasts any non-empty message.
 */
package com.caldenex.askxywy.domain.base;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class FragmentResponseCallback
  implements ResponseCallback
{
  final BaseFragmentV1 fragment;

  FragmentResponseCallback(BaseFragmentV1 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(BaseData data)
  {
    if ((this.fragment.loadingDialog != null) && (this.fragment.loadingDialog.isShowing()))
      this.fragment.loadingDialog.dismiss();
    if (RequestBuilder.checkResponse(XywyApp.getAppContext(), data, true))
    {
      this.fragment.onRefreshData(data);
      // Runs after every accepted refresh, once the new data has been applied by onRefreshData.
      this.fragment.showNoData();
      return;
    }
    this.fragment.onRequestError(data);
    String msg = data.getMsg();
    if ((msg != null) && (msg.length() > 0))
      IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
  }
}
