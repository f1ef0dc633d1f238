/*
 * Sends a delete request for an article through XywyApiRequests.deleteArticle and routes the
 * server's reply to DeleteResponseHandler, which reports success or failure to the caller's
 * ResultCallback.
 */
package com.caldenex.askxywy.news.request;

import android.content.Context;

import com.caldenex.askxywy.module.ResultCallback;
import com.caldenex.askxywy.request.XywyApiRequests;

public class DeleteRequester implements RequestCallback {
    private Context context;

    public DeleteRequester(Context context) {
        this.context = context;
    }

    public void delete(String type, String id, String action, ResultCallback<String> resultCallback) {
        XywyApiRequests.deleteArticle(type, id, action, new DeleteResponseHandler(this, resultCallback), null);
    }
}
