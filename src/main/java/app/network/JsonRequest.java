/*
 * POST request whose body is only the value stored under the "maxleap" parameter, sent as
 * application/json. The URL plus that body forms the cache key, so one URL with different bodies
 * is cached separately.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper;

import java.util.Collections;
import java.util.Map;

/**
 * 参数放在body里面的请求，如json数据
 */
public class JsonRequest extends BaseRequest {

    private Map<String, String> params = Collections.emptyMap();

    public JsonRequest(String url, Response.Listener<ApiResponse> listener, Response.ErrorListener errorListener, DataRequestWrapper requestWrapper) {
        super(Request.Method.POST, url, listener, errorListener, requestWrapper);
    }

    @Override
    public void setParams(Map<String, String> params) {
        // A null or empty map is ignored and the previous parameters stay in place.
        if (params != null && params.size() > 0) {
            this.params = params;
        }
    }

    @Override
    public byte[] getBody() {
        // A missing key gives an empty body; the string is encoded with the platform default
        // charset.
        String maxLeap = "";
        if (params.containsKey("maxleap")) {
            maxLeap = params.get("maxleap");
        }
        return maxLeap.getBytes();
    }

	@Override
    public String getCacheKey() {
        String url = getUrl();
        try {
            // Example: URL ".../list" with maxleap "{}" gives the key ".../list{}".
            url += new String(getBody());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
	

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Not used to build the body, because getBody is overridden.
        return params;
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
	

}
