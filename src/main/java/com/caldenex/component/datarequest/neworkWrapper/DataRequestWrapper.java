package com.caldenex.component.datarequest.neworkWrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network.ApiResponse;
import app.network.BaseRequest;
import app.network.MultipartRequest;
import app.network.ParamsRequest;
import app.network.RequestManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One API call: builds the Volley request for its method, sends it through RequestManager, parses
 * the answer off the main thread into a BaseData (ResponseParseTask) and hands that to the
 * callback on the main looper (ResponseDeliveryTask). The URL is the base url followed by the
 * request tag (the endpoint path); GET sends the params in the query, POST and MULTIPART in the
 * body. The extra object is the tag that RequestManager.cancel takes.
 */
public class DataRequestWrapper {

    public enum DataRequestMethod {
        GET, POST, MULTIPART
    }

    /**
     * Parsing runs here, never on the main thread, one answer after the other in the order they came.
     */
    private static final ExecutorService parseExecutor = Executors.newSingleThreadExecutor();

    Context context;

    BaseRequest request;

    Object tag;

    Type responseType;

    ResponseCallback callback;

    private final DataRequestMethod method;
    private final String url;
    private Map<String, String> params;
    private Map<String, String> headers;
    private Map<String, File> files;
    private Map<String, Bitmap> bitmaps;
    private Object extra;
    private boolean cache;

    private DataRequestWrapper(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.callback = builder.callback;
        this.tag = builder.requestTag;
        this.params = builder.params;
        this.headers = builder.headers;
        this.files = builder.files;
        this.bitmaps = builder.bitmaps;
        this.responseType = builder.responseType;
        this.extra = builder.extra;
        this.cache = builder.cache;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sends the request; the answer reaches the callback once, on the main looper.
     */
    public void execute() {
        NetworkListener listener = new NetworkListener(this);
        String fullUrl = tag == null ? url : url + tag;
        if (method == DataRequestMethod.GET) {
            request = new BaseRequest(Request.Method.GET, appendQuery(fullUrl, params), listener, listener, this);
        } else if (method == DataRequestMethod.POST) {
            request = new ParamsRequest(fullUrl, listener, listener, this);
            request.setParams(params);
        } else {
            MultipartRequest multipartRequest = new MultipartRequest(fullUrl, listener, listener, this);
            multipartRequest.setParams(params);
            multipartRequest.setFiles(files);
            multipartRequest.setBitmaps(bitmaps);
            request = multipartRequest;
        }
        request.setHeaders(headers);
        request.setShouldCache(cache);
        // The cached answer, when there is one, is delivered first and marked intermediate.
        request.setAcceptIntermediate(cache);
        RequestManager.add(request, extra);
    }

    /**
     * The answer of a cancelled request reaches no callback.
     */
    public void cancel() {
        callback = null;
        if (request != null) {
            request.cancel();
        }
    }

    private static String appendQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        if (url.indexOf('?') < 0) {
            builder.append('?');
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            builder.append('&');
        }
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (!first) {
                builder.append('&');
            }
            builder.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
            first = false;
        }
        return builder.toString();
    }

    /**
     * Receives Volley's answer or error and parses it off the main thread. An error is parsed
     * from the body the server sent with it, or from its text, so it arrives as a failure code.
     */
    class NetworkListener implements Response.Listener<ApiResponse>, Response.ErrorListener {

        final DataRequestWrapper owner;

        NetworkListener(DataRequestWrapper owner) {
            this.owner = owner;
        }

        @Override
        public void onResponse(ApiResponse response) {
            if (owner.callback == null) {
                return;
            }
            parseExecutor.execute(new ResponseParseTask(this, response));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (owner.callback == null) {
                return;
            }
            NetworkResponse networkResponse = error.networkResponse;
            Object body = networkResponse != null && networkResponse.data != null && networkResponse.data.length > 0
                    ? new String(networkResponse.data) : String.valueOf(error);
            parseExecutor.execute(new ResponseParseTask(this, body));
        }
    }

    public static class Builder {

        private final DataRequestMethod method;
        private final String url;
        private final ResponseCallback callback;
        private String requestTag;
        private Map<String, String> params;
        private Map<String, String> headers;
        private Map<String, File> files;
        private Map<String, Bitmap> bitmaps;
        private Type responseType;
        private Object extra;
        private boolean cache;

        public Builder(DataRequestMethod method, String url, ResponseCallback callback) {
            this.method = method;
            this.url = url;
            this.callback = callback;
        }

        public Builder setRequestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setFiles(Map<String, File> files) {
            this.files = files;
            return this;
        }

        public Builder setBitmaps(Map<String, Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
            return this;
        }

        public Builder setResponseType(Type responseType) {
            this.responseType = responseType;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder setCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public DataRequestWrapper build() {
            return new DataRequestWrapper(this);
        }
    }
}
