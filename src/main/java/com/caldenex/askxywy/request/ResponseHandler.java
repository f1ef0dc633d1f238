/*
 * Listener for one CompositeTask's response: sets done, calls notifyAll on the parent, runs
 * checkResponse without a toast (its result is unused), then passes the data to handleData.
 */
package com.caldenex.askxywy.request;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.DataResponseListener;

/**
 *
 * 详细描述：请求回调
 */
class ResponseHandler implements DataResponseListener {
    final CompositeTask owner;

    ResponseHandler(CompositeTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseData data) {
        owner.done = true;
        if (owner.parent != null) {
            owner.parent.notifyAll();
        }
        RequestBuilder.checkResponse(owner.context, data, false);
        owner.handleData(data);
    }
}
