/*
 * Volley request that decodes any body to text, wraps it in an ApiResponse and stores it in
 * Volley's cache without expiry. parseNetworkResponse runs on a Volley worker thread and keeps the
 * Response it builds in a field. deliverResponse later reads that field on the delivery thread and
 * drops intermediate answers unless acceptIntermediate is set. Subclasses supply the parameters,
 * body and cache key.
 */
package app.network;

import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public class BaseRequest extends Request<ApiResponse> {

    public Response.Listener<ApiResponse> listener;

    private Response response;

    public DataRequestWrapper requestWrapper;

    public BaseRequest(int method, String url, Response.Listener<ApiResponse> listener, Response.ErrorListener errorListener,
                       DataRequestWrapper requestWrapper) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestWrapper = requestWrapper;
        // Sets a 10 second timeout with Volley's default retry count and backoff;
        // RequestManager.add keeps this policy because it is not null.
        setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * bytes received callback.
     */
    public void onBytesReceived(byte[] data) {
    }

    public void onBitmapReceived(String cacheKey, Bitmap bitmap) {
    }

    public void onFileReceived(String cacheKey, File file) {
    }

    public static Cache.Entry toCacheEntry(NetworkResponse response) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        // A ttl of Long.MAX_VALUE keeps the entry from expiring, but softTtl stays at 0. Volley
        // therefore treats each cache hit as needing a refresh: it delivers the hit as
        // intermediate and then goes to the network.
        entry.ttl = Long.MAX_VALUE;
        entry.responseHeaders = response.headers;
        return entry;
    }

    public void setParams(Map<String, String> params) {
    }

    protected Map headers = Collections.emptyMap();

    public void setHeaders(Map headers) {
        // A null map becomes an empty map, so getHeaders never returns null.
        this.headers = headers == null ? Collections.emptyMap() : headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        ApiResponse apiResponse = null;
        try {
            apiResponse = new ApiResponse(new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset when the named charset is unsupported.
            apiResponse = new ApiResponse(new String(response.data));
        }
        // Volley's cache thread parses the stored copy; that answer is marked as cached.
        apiResponse.fromCache = Thread.currentThread() instanceof CacheDispatcher;
        // Kept so that deliverResponse can read the intermediate flag Volley sets on this same
        // object.
        this.response = Response.success(apiResponse,
                toCacheEntry(response));
        return this.response;
    }

    private boolean acceptIntermediate = false;

    public void setAcceptIntermediate(boolean acceptIntermediate) {
        this.acceptIntermediate = acceptIntermediate;
        // Turning intermediate answers off also deletes this request's cache entry by its cache
        // key. This throws IllegalStateException if RequestManager has not been initialised.
        if (!acceptIntermediate) {
            RequestManager.removeCache(this);
        }
    }

    @Override
    protected void deliverResponse(ApiResponse apiResponse) {
        if (listener == null) {
            return;
        }
        // Drops a cached answer that Volley marked intermediate; the network answer that follows
        // is still delivered.
        if (response != null && !acceptIntermediate && response.intermediate) {
            return;
        }
        listener.onResponse(apiResponse);
    }

}
