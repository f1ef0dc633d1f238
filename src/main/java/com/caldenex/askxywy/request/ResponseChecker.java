package com.caldenex.askxywy.request;

import android.content.Context;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;

/**
 * The answer check of RequestBuilder under the names the community and question screens use.
 */
public final class ResponseChecker {

    private ResponseChecker() {
    }

    public static boolean checkResponse(Context context, BaseData data, boolean showToast) {
        return RequestBuilder.checkResponse(context, data, showToast);
    }

    public static boolean check(Context context, BaseData data, boolean showToast) {
        return RequestBuilder.checkResponse(context, data, showToast);
    }
}
