/*
 * Turns the raw reply to an article delete request into a ResultCallback call. A reply that is
 * present and passes checkResponse gives onSuccess with a fixed message; any other reply gives
 * onError.
 */
package com.caldenex.askxywy.domain.news.news;

import com.caldenex.askxywy.module.ResultCallback;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class DeleteResponseHandler implements ResponseCallback {
    final NewsTabItemActionHandler owner;
    final ResultCallback callback;

    DeleteResponseHandler(NewsTabItemActionHandler owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseData data) {
        // The short-circuit keeps a null reply away from checkResponse. The context is read from
        // the owner's fragment at the time the reply arrives.
        boolean validData = data != null && RequestBuilder.checkResponse(owner.fragment.getContext(), data, false);
        if (validData) {
            callback.onSuccess("删除成功");
        } else {
            callback.onError();
        }

    }
}
