/*
 * Handles later pages the same way as the first-page callback, but the data goes to onPageData and
 * a return of 1 advances the owner's page counter by one.
 */
package com.caldenex.askxywy.request;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.DataResponseListener;

import java.util.HashMap;

class NextPageCallback implements DataResponseListener {

    final PagedRequest owner;

    NextPageCallback(PagedRequest owner) {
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
                // Example: with pageIndex 2, page 3 was requested. A return of 1 moves pageIndex
                // to 3, so the next call asks for page 4; -1 leaves it at 2, so the next call asks
                // for page 3 again.
                int code = owner.callback.onPageData(dataItem);
                if (code == 1) {
                    owner.pageIndex++;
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
