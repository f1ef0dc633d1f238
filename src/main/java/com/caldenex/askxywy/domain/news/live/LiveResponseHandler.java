/*
 * Turns one raw live-list response into exactly one ResultCallback call. A null or rejected
 * response gives onError, a valid response with no entries gives onStart, and any other response
 * gives onSuccess.
 */
package com.caldenex.askxywy.domain.news.live;

import com.caldenex.askxywy.model.entity.NewsLiveEntity;
import com.caldenex.askxywy.module.ResultCallback;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class LiveResponseHandler implements ResponseCallback {

    final LiveRequester requester;
    final ResultCallback callback;

    LiveResponseHandler(LiveRequester requester, ResultCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseData data) {
        // Because of the short-circuit, checkResponse never runs on a null reply.
        boolean validData = data != null && RequestBuilder.checkResponse(requester.context, data, false);
        if (validData) {
            NewsLiveEntity entity = (NewsLiveEntity) data.getData();
            // onStart serves here as the empty-page signal, which LiveDataCallback uses to stop
            // paging.
            if (entity.getData().isEmpty()) {
                callback.onStart();
            } else {
                callback.onSuccess(entity);
            }
        } else {
            callback.onError();
        }
    }
}
