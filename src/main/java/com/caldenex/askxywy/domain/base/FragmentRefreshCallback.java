package com.caldenex.askxywy.domain.base;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class FragmentRefreshCallback
  implements ResponseCallback
{
  final BaseFragmentV1 fragment;

  FragmentRefreshCallback(BaseFragmentV1 paramBaseFragmentV1)
  {
    this.fragment = paramBaseFragmentV1;
  }

  @Override
  public void onResponse(BaseData paramBaseData)
  {
    if (RequestBuilder.checkResponse(XywyApp.getAppContext(), paramBaseData, true))
      this.fragment.onLoadMoreData(paramBaseData);
    else
    {
      String str = paramBaseData.getMsg();
      if ((str != null) && (str.length() > 0))
        IconToastUtils.showShortToast(XywyApp.getAppContext(), str);
    }
    this.fragment.refreshView.setRefreshing(false);
  }
}
