/*
 * Starts a live-list request for one category and state tag pair and one page. The raw network
 * reply goes through a LiveResponseHandler, which turns it into ResultCallback calls and reads
 * this requester's context when it checks the response.
 */
package com.caldenex.askxywy.domain.news.live;

import android.content.Context;

import com.caldenex.askxywy.model.entity.NewsLiveEntity;
import com.caldenex.askxywy.module.ResultCallback;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

public class LiveRequester {

    Context context;

    public LiveRequester(Context context) {
        this.context = context;
    }

    public void loadLiveList(String cateTag, String stateTag, int startPage, int pageSize,
                  ResultCallback<NewsLiveEntity> callback) {
        ResponseCallback responseCallback = new LiveResponseHandler(this, callback);
        XywyApiRequests.getLiveList(cateTag, stateTag, startPage, pageSize,
                responseCallback, null);
    }
}
