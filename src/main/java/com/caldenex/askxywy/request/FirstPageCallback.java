/*
 * Receives a PagedRequest's first-page response, passes it to the callback's onData, and resets
 * the page counter when the callback asks to keep paging.
 */
package com.caldenex.askxywy.request;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.DataResponseListener;

import java.util.HashMap;

class FirstPageCallback implements DataResponseListener {

    final PagedRequest owner;

    FirstPageCallback(PagedRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseData data) {
        if (RequestBuilder.checkResponse(owner.context, data, false)) {
            Object r = data.getData();
            HashMap<String, Object> dataItem = new HashMap<>();
            if (r != null) {
                dataItem.put(r.getClass().getName(), r);
            }
            if (owner.callback != null) {
                // A return of 1 sets pageIndex to 1, so requestNextPage asks for page 2. A return
                // of 3 calls onDataInvalid, and any other value, such as -1, leaves pageIndex
                // unchanged.
                int code = owner.callback.onData(dataItem);
                if (code == 1) {
                    owner.pageIndex = 1;
                } else if (code == 3) {
                    owner.callback.onDataInvalid();
                }
            }
        } else {
            if (owner.callback != null)
                owner.callback.onError(data.getCode(), data.getMsg());
        }
    }
}
