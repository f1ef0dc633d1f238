/*
 * Turns the network layer's reply to a delete request into a ResultCallback outcome: a non-null
 * response that RequestBuilder.checkResponse accepts calls onSuccess with a fixed success message,
 * and anything else calls onError.
 */
package com.caldenex.askxywy.news.request;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.module.ResultCallback;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class DeleteResponseHandler implements ResponseCallback {
    final DeleteRequester requester;
    final ResultCallback<String> callback;

    DeleteResponseHandler(DeleteRequester requester, ResultCallback resultCallback) {
        this.requester = requester;
        // The callback must be non-null, because onResponse calls it on both branches without a
        // check.
        this.callback = resultCallback;
    }

    @Override // com.caldenex.component.datarequest.neworkWrapper.ResponseCallback
    public void onResponse(BaseData baseData) {
        // A null baseData short-circuits before checkResponse is called, so it goes straight to
        // onError.
        if (baseData != null && RequestBuilder.checkResponse(XywyApp.getAppContext(), baseData, false)) {
            this.callback.onSuccess("删除成功");
        } else {
            this.callback.onError();
        }
    }
}
