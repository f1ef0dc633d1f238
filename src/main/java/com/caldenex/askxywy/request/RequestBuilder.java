/*
 * Helpers for signed network calls. buildSign turns parameters into a sorted key=value string plus
 * a key and hashes it. The build*Request methods configure a DataRequestWrapper for GET, POST or
 * multipart and start it at once. checkResponse decides whether a BaseData reply counts as success
 * and shows dialogs for certain codes.
 */
package com.caldenex.askxywy.request;

import com.caldenex.askxywy.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.Logger;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import lib.core.base.util.crypto.HashUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RequestBuilder {

    public static String buildSign(ApiParams params, String key) {
        List entries = new ArrayList(params.entrySet());
        // Sorting by key makes the signature independent of the map's iteration order.
        Collections.sort(entries, new KeyComparator());
        String appkey = "";

        // Pairs are joined as key=value with & between them and none after the last. For example,
        // {b=2, a=1} with key K hashes the string a=1&b=2K.
        for (int i = 0; i < entries.size(); ++i) {
            if (i == entries.size() - 1) {
                appkey = appkey + (String) ((Map.Entry) entries.get(i)).getKey() + "=" + (String) ((Map.Entry) entries.get(i)).getValue();
            } else {
                appkey = appkey + (String) ((Map.Entry) entries.get(i)).getKey() + "=" + (String) ((Map.Entry) entries.get(i)).getValue() + "&";
            }
        }

        Logger.debug("TAG_SUBMIT-sign", appkey);
        // The key is appended with no separator, so an empty parameter set hashes just the key.
        return HashUtil.hash(appkey + key);
    }


    public static String buildSignWithExtra(ApiParams params, ApiParams extra, String key) {
        // Merging into a new ApiParams leaves both inputs unchanged; a null extra means params
        // alone are signed.
        ApiParams mAllParams = new ApiParams();
        mAllParams.putAll(params);
        if (extra != null) {
            mAllParams.putAll(extra);
        }

        return buildSign(mAllParams, key);
    }

    /**
     * For GET, mAllParams become the wrapper's params directly; extra and cache are passed
     * through.
     */
    public static DataRequestWrapper buildGetRequest(String url, String requestTag, Map<String, String> mAllParams, ResponseCallback callback, Type responseType, Object extra, boolean cache) {
        com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper.Builder b = new com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper.Builder(DataRequestWrapper.DataRequestMethod.GET, url, callback);
        b.setRequestTag(requestTag);
        b.setParams(mAllParams);
        b.setResponseType(responseType);
        b.setExtra(extra);
        b.setCache(cache);
        DataRequestWrapper requestWrapper = b.build();
        // The context is always the application context, not the caller's. execute() runs before
        // returning, so the returned wrapper is already in flight.
        requestWrapper.setContext(XywyApp.getAppContext());
        requestWrapper.execute();
        return requestWrapper;
    }

    public static DataRequestWrapper buildPostRequest(String url, String requestTag, Map<String, String> mAllParams, Map<String, String> bodyParams, ResponseCallback callback, Type responseType, Object extra, boolean cache) {
        com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper.Builder b = new com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper.Builder(DataRequestWrapper.DataRequestMethod.POST, url, callback);
        // mAllParams are the signed query fields and bodyParams holds the fields of the body.
        b.setRequestTag(withQuery(requestTag, mAllParams));
        // Only the request tag carries the query built from mAllParams; the url given to the
        // Builder is used unchanged.
        b.setParams(bodyParams);
        b.setResponseType(responseType);
        b.setExtra(extra);
        b.setCache(cache);
        DataRequestWrapper requestWrapper = b.build();
        requestWrapper.setContext(XywyApp.getAppContext());
        requestWrapper.execute();
        return requestWrapper;
    }

    public static DataRequestWrapper buildMultipartRequest(String url, String requestTag, Map<String, String> mAllParams, Map<String, String> bodyParams, Map<String, File> file, ResponseCallback callback, Type responseType, Object extra, boolean cache) {
        com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper.Builder b = new com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper.Builder(DataRequestWrapper.DataRequestMethod.MULTIPART, url, callback);
        // mAllParams are the signed query fields and bodyParams holds the fields of the body.
        b.setRequestTag(withQuery(requestTag, mAllParams));
        b.setParams(bodyParams);
        b.setFiles(file);
        b.setResponseType(responseType);
        b.setExtra(extra);
        b.setCache(cache);
        DataRequestWrapper requestWrapper = b.build();
        requestWrapper.setContext(XywyApp.getAppContext());
        requestWrapper.execute();
        return requestWrapper;
    }

    public static DataRequestWrapper buildMultipartBitmapRequest(String url, String requestTag, Map<String, String> mAllParams, Map<String, String> bodyParams, Map<String, File> file, Map<String, Bitmap> image, ResponseCallback callback, Type responseType, Object extra, boolean cache) {
        com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper.Builder b = new com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper.Builder(DataRequestWrapper.DataRequestMethod.MULTIPART, url, callback);
        // mAllParams are the signed query fields and bodyParams holds the fields of the body.
        b.setRequestTag(withQuery(requestTag, mAllParams));
        b.setParams(bodyParams);
        b.setFiles(file);
        b.setResponseType(responseType);
        b.setExtra(extra);
        // Same as buildMultipartRequest, except that Bitmaps are attached alongside the files.
        b.setBitmaps(image);
        b.setCache(cache);
        DataRequestWrapper requestWrapper = b.build();
        requestWrapper.setContext(XywyApp.getAppContext());
        requestWrapper.execute();
        return requestWrapper;
    }

    /**
     * Appends the params to the path as an encoded query; null values are left out.
     */
    private static String withQuery(String path, Map<String, String> params) {
        // A null path is treated as empty, so the result then starts with '?'.
        StringBuilder builder = new StringBuilder(path == null ? "" : path);
        if (params == null || params.isEmpty()) {
            return builder.toString();
        }
        // If the path already has a query, '&' is added unless it already ends in '?' or '&'; for
        // example, "list?a=1" with {b=2} becomes "list?a=1&b=2".
        boolean first = builder.indexOf("?") < 0;
        if (first) {
            builder.append('?');
        } else if (builder.charAt(builder.length() - 1) != '?' && builder.charAt(builder.length() - 1) != '&') {
            builder.append('&');
        }
        // From here on, first only marks whether a pair has been written yet, so no '&' goes
        // before the first pair.
        first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // If every value is null, the result still ends with the '?' or '&' added above.
            if (entry.getValue() == null) {
                continue;
            }
            if (!first) {
                builder.append('&');
            }
            // Uri.encode escapes keys and values, so "a b" becomes a%20b. Pairs follow the map's
            // own iteration order, not the sorted order used for signing.
            builder.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
            first = false;
        }
        return builder.toString();
    }

    public static boolean checkResponse(Context context, BaseData data, boolean showToast) {
        boolean isSuccess = false;
        // Success means a code from 0 to 10000 inclusive, so 10288, for example, counts as
        // failure.
        if(data != null && data.getCode() >= 0 && data.getCode() <= 10000) {
            isSuccess = true;
        }

        if(!isSuccess && showToast) {
            // For code -1 the message on the data object itself is replaced, so later readers of
            // getMsg see the network_error text.
            if(data.getCode() == -1) {
                data.setMsg(context.getString(R.string.network_error));
            }

            if(!TextUtils.isEmpty(data.getMsg())) {
                Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        Activity activity;
        // These cases run whatever showToast is: 10288 and 10289 to 10293 show a dialog on
        // MainActivity.instance when it exists and mark the data intermediate.
        switch(data.getCode()) {
            case 10288:
                activity = MainActivity.instance;
                if(activity != null) {
                    DialogFactory.showTextDialogOnce(activity, "你的账号已在其他设备登录，如非本人操作，则密码可能已经泄露。");
                }

                data.setIntermediate(true);
                break;
            case 10289:
            case 10290:
            case 10291:
            case 10292:
            case 10293:
                activity = MainActivity.instance;
                if(activity != null) {
                    DialogFactory.showTextDialogOnce(activity, "网络异常，请重新登录。");
                }

                data.setIntermediate(true);
                break;
            default:
                break;
        }

        // The result depends only on the code range; the dialog cases above do not change it.
        return isSuccess;
    }
}
