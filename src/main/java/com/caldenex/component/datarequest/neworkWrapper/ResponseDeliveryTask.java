/*
 * Runs on the main thread after parsing. It reports final responses whose code is not the success
 * code, then hands the BaseData to the owner's callback and clears that callback so it fires once.
 */
package com.caldenex.component.datarequest.neworkWrapper;

import android.util.Log;

import app.crash.CrashReporter;
import app.network.RequestManager;

class ResponseDeliveryTask implements Runnable {

    final BaseData     data;
    final ResponseParseTask responseParseTask;

    ResponseDeliveryTask(ResponseParseTask responseParseTask, BaseData data) {
        this.responseParseTask = responseParseTask;
        this.data = data;
    }

    @Override
    public void run() {
        Log.d("NETWORK_TAG", String.format(" response builder : code = %d, msg = %s", data.getCode(), data.getMsg()));
        // Intermediate results, those flagged as coming from cache, are never reported here; a
        // final code such as 0 or -1 is reported with the request URL.
        if (!data.isIntermediate()&&data.getCode() != 10000) {
            CrashReporter.reportError(responseParseTask.listener.owner.request.getUrl(), data.getCode() + "");
        }
        if (responseParseTask.listener.owner.callback != null) {
            // When RequestManager.isDebug() is true, callback exceptions propagate; otherwise they
            // are caught and reported with the URL and code.
            if (RequestManager.isDebug()) {
                responseParseTask.listener.owner.callback.onResponse(data);
            } else {
                try {
                    responseParseTask.listener.owner.callback.onResponse(data);
                } catch (Exception ex) {
                    CrashReporter.reportError(responseParseTask.listener.owner.request.getUrl(), data.getCode() + "", ex);
                }
            }
            // Clearing the callback makes any later delivery for the same owner skip it.
            responseParseTask.listener.owner.callback = null;
        }
    }
}
