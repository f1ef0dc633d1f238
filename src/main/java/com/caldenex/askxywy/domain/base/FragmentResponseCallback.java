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

  FragmentResponseCallback(BaseFragmentV1 paramBaseFragmentV1)
  {
    this.fragment = paramBaseFragmentV1;
  }

  @Override
  public void onResponse(BaseData paramBaseData)
  {
    if ((this.fragment.loadingDialog != null) && (this.fragment.loadingDialog.isShowing()))
      this.fragment.loadingDialog.dismiss();
    if (RequestBuilder.checkResponse(XywyApp.getAppContext(), paramBaseData, true))
    {
      this.fragment.onRefreshData(paramBaseData);
      this.fragment.showNoData();
      return;
    }
    this.fragment.onRequestError(paramBaseData);
    String str = paramBaseData.getMsg();
    if ((str != null) && (str.length() > 0))
      IconToastUtils.showShortToast(XywyApp.getAppContext(), str);
  }
}
