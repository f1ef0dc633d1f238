package com.caldenex.askxywy.request;

import android.content.Context;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;

/**
 * The answer check that the ask-question handlers call; it is RequestBuilder's.
 */
public final class XywyBaseEntity {

    private XywyBaseEntity() {
    }

    public static boolean checkResponse(Context context, BaseData data, boolean showToast) {
        return RequestBuilder.checkResponse(context, data, showToast);
    }
}
