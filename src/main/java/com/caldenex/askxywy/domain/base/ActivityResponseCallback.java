package com.caldenex.askxywy.domain.base;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ActivityResponseCallback
  implements ResponseCallback
{
  final BaseActivityV1 activity;

  ActivityResponseCallback(BaseActivityV1 paramBaseActivityV1)
  {
    this.activity = paramBaseActivityV1;
  }

  @Override
  public void onResponse(BaseData paramBaseData)
  {
    if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing()))
      this.activity.loadingDialog.dismiss();
    if (RequestBuilder.checkResponse(this.activity, paramBaseData, true))
    {
      this.activity.onRefreshData(paramBaseData);
      return;
    }
    this.activity.onRequestError(paramBaseData);
    String str = paramBaseData.getMsg();
    if ((str != null) && (str.length() > 0))
      IconToastUtils.showShortToast(this.activity, str);
  }
}
