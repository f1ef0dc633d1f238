/*
 * Pages through a list endpoint: requestFirstPage asks for page 1 and requestNextPage for
 * pageIndex + 1. Both send the shared params map with its page entry overwritten. The response
 * callbacks update pageIndex only when the PagedCallback returns 1.
 */
package com.caldenex.askxywy.request;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 *
 * 详细描述：分页请求数据
 */

public class PagedRequest {

    Context context;
    /**
     * Holds the last page the callback accepted; it stays 0 until the first page returns 1.
     */
    int pageIndex = 0;
    private int requestType;
    private HashMap<String, String> params;
    private HashMap<String, String> extraParams;
    PagedCallback callback;
    private Type responseType;


    /**
     * This constructor leaves params null, so setParams must be called before either request
     * method, since both write page into it.
     */
    public PagedRequest(Context context, PagedCallback dataListener, int type, Type responseType) {
        this.callback = dataListener;
        this.requestType = type;
        this.responseType = responseType;
        this.context = context;
    }

    public PagedRequest(Context context, PagedCallback dataListener, int type, HashMap<String, String> params, HashMap<String, String> extraParams, Type responseType) {
        this.callback = dataListener;
        this.params = params;
        this.extraParams = extraParams;
        this.requestType = type;
        this.responseType = responseType;
        this.context = context;
    }


    public void requestFirstPage() {
        if(callback != null){
            callback.onStart();
        }

        FirstPageCallback autoLoadCallback = new FirstPageCallback(this);
        // The caller's map is changed in place and sent again on every later call.
        params.put("page", "1");
        ApiRequests.request(this.requestType, params, extraParams, responseType, autoLoadCallback, requestType);

    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void requestNextPage() {
        if(callback != null){
            callback.onLoadMoreStart();
        }

        NextPageCallback autoLoadCallback = new NextPageCallback(this);
        params.put("page", String.valueOf((pageIndex + 1)));
        ApiRequests.request(this.requestType, params, extraParams, responseType, autoLoadCallback, requestType);

    }

}
