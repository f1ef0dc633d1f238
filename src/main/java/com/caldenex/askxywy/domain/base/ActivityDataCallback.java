package com.caldenex.askxywy.domain.base;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ActivityDataCallback
  implements ResponseCallback
{
  final BaseActivityV1 activity;

  ActivityDataCallback(BaseActivityV1 paramBaseActivityV1)
  {
    this.activity = paramBaseActivityV1;
  }

  @Override
  public void onResponse(BaseData paramBaseData)
  {
    if (RequestBuilder.checkResponse(this.activity, paramBaseData, true))
    {
      this.activity.onInitData(paramBaseData);
      return;
    }
    String str = paramBaseData.getMsg();
    if ((str != null) && (str.length() > 0))
      IconToastUtils.showShortToast(this.activity, str);
  }
}
