/*
 * Handles the check-request reply for the general web activity: it unwraps the nested BaseData of
 * a non-null response that checkResponse accepts and saves its text as the session's check
 * message.
 */
package com.caldenex.askxywy.domain.web;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import app.session.UserSession;

class WebActivityCacheResponseListener implements ResponseCallback {
    final WebActivity activity;

    WebActivityCacheResponseListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        if (response != null && RequestBuilder.checkResponse(activity, response, false)) {
            BaseData data = (BaseData) response.getData();
            // A null outer payload or null inner value skips the write, so the previous message
            // stays in the session.
            if (data != null && data.getData() != null) {
                UserSession.getInstance().setCheckMessage(data.getData().toString());
            }
        }
    }
}
