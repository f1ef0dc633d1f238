/*
 * POST request that sends its parameters as Volley's default form-encoded body and appends that
 * body to the URL to form the cache key.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper;

import java.util.Collections;
import java.util.Map;

//普通数据类型请求，以表单参数形式post数据
public class ParamsRequest extends BaseRequest {

    private Map<String, String> params = Collections.emptyMap();

    public ParamsRequest(String url, Response.Listener<ApiResponse> listener, Response.ErrorListener errorListener, DataRequestWrapper requestWrapper) {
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
    public String getCacheKey() {
        String url = getUrl();
        try {
            byte[] body = getBody();
            // Volley gives a null body when there are no parameters, so the key is then the bare
            // URL; with params a=1 the key is the URL followed by "a=1".
            if (body != null) {
                url += new String(body);
            }
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley's default getBody encodes this map, so it decides the posted form.
        return params;
    }
}
