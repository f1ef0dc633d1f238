/*
 * Receives the reply to an adopt request made from a question detail row. On success it shows a
 * toast and asks the holder's refresh listener to reload.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class AdoptResponseCallback implements ResponseCallback {

    final QuesDetailHolder holder;

    AdoptResponseCallback(QuesDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(BaseData data) {
        boolean isSuccess = false;
        // A null reply counts as failure without calling checkResponse.
        if (data != null) {
            isSuccess = RequestBuilder.checkResponse(holder.context, data, false);
        }
        if (isSuccess) {
            // The toast uses the application context rather than the holder's context.
            IconToastUtils.showShortToast(XywyApp.getAppContext(), "采纳成功");
            // The refresh listener is optional, and without one only the toast appears.
            if (holder.refreshListener != null) {
                holder.refreshListener.refresh();
            }
        }
    }
}
