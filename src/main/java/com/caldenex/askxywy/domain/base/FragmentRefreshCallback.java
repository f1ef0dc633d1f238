/*
 * Handles the response to a refresh or load-more request for a fragment: accepted data goes to
 * onLoadMoreData, and otherwise a non-empty message is toasted with the application context.
 */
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

  FragmentRefreshCallback(BaseFragmentV1 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(BaseData data)
  {
    if (RequestBuilder.checkResponse(XywyApp.getAppContext(), data, true))
      this.fragment.onLoadMoreData(data);
    else
    {
      String msg = data.getMsg();
      if ((msg != null) && (msg.length() > 0))
        IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
    }
    // Reached after either outcome, so the fragment's refresh indicator always stops.
    this.fragment.refreshView.setRefreshing(false);
  }
}
