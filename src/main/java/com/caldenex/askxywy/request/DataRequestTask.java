/*
 * Runs one data request as a task. runTask first runs the composite logic, then posts a
 * DeliverRunnable to the main thread, which fires onStart and sends the request with this task's
 * ResponseHandler. The reply returns through that handler into handleData, which turns it into
 * onData or onError.
 */
package com.caldenex.askxywy.request;

import android.content.Context;
import android.os.Handler;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 *
 * 详细描述：组合请求
 */
public class DataRequestTask extends CompositeTask {
    int requestType;
    Type responseType;
    DataCallback listener;
    HashMap<String, String> params;
    HashMap<String, String> extraParams;
    private Context context2;

    public DataRequestTask(Context context, DataCallback dataListener, int type, HashMap<String, String> params, HashMap<String, String> extraParams, Type responseType) {
        super(context);
        this.listener = dataListener;
        this.params = params;
        this.extraParams = extraParams;
        this.requestType = type;
        this.responseType = responseType;
        this.context2 = context;

    }

    @Override
    public void handleData(BaseData data) {
        // Success means a code from 0 to 10000. The payload is put into a map under its runtime
        // class name, so a null payload yields an empty map; onData's return value is ignored.
        if (RequestBuilder.checkResponse(context2, data, false)) {
            Object r = data.getData();
            HashMap<String, Object> dataItem = new HashMap<>();
            if (r != null) {
                dataItem.put(r.getClass().getName(), r);
            }
            if (listener != null)
                listener.onData(dataItem);
        } else {
            if (listener != null)
                listener.onError(data.getCode(), data.getMsg());
        }
    }

    @Override
    public void runTask() {
        super.runTask();
        // With a null listener nothing is posted, so no request is sent at all.
        if (listener != null) {
            new Handler(context2.getMainLooper()).post(new DeliverRunnable(this));
        }
    }
}
