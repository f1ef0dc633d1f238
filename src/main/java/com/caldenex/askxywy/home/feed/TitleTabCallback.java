/*
 * Handles the title tab response for HomePresenter. On success it stores the returned tab list and
 * rebuilds the lastTimes map from each tab's sname to its sid. On failure it toasts the server
 * message. In both cases it then calls loadFirstPage.
 */
package com.caldenex.askxywy.home.feed;

import com.caldenex.askxywy.model.entity.QATitleTab;
import com.caldenex.askxywy.model.entity.TitleTab;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class TitleTabCallback implements ResponseCallback {

    final HomePresenter owner;

    TitleTabCallback(HomePresenter owner){
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (RequestBuilder.checkResponse(owner.activity, baseData, false)) {
            QATitleTab response = (QATitleTab) baseData.getData();
            if (response != null) {
                // titleTabs takes the new value even when it is null or empty, but lastTimes is
                // cleared and refilled only for a non-empty list, so it can keep entries from an
                // earlier response.
                owner.titleTabs = response.getData();
                if (owner.titleTabs != null && owner.titleTabs.size() > 0) {
                    owner.lastTimes.clear();
                    for (TitleTab t : owner.titleTabs) {
                        // When two tabs share an sname, the later tab's sid overwrites the earlier
                        // one.
                        owner.lastTimes.put(t.getSname(), t.getSid());
                    }
                }
            }
        } else {
            String error = baseData.getMsg();
            if (error != null && error.length() > 0) {
                IconToastUtils.showShortToast(owner.activity, error);
            }
        }
        owner.loadFirstPage();
    }
}
