package com.caldenex.askxywy.util;

import android.content.Context;

import app.common.AppInfoHelper;

/**
 * The app's version as the web screens send it; the common library's AppInfoHelper reads it.
 */
public final class AppInfoUtil {

    private AppInfoUtil() {
    }

    public static String getVersionName(Context context) {
        return AppInfoHelper.getVersionName(context);
    }
}
