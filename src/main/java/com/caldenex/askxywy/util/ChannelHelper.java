/*
 * Reads the build's channel name from the manifest's UMENG_CHANNEL meta-data, falling back to the
 * default on a null context, missing or empty value, or failed package lookup.
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel the build was made for, from the manifest's UMENG_CHANNEL meta-data.
 */
public final class ChannelHelper {

    static final String DEFAULT_CHANNEL = "xywy";

    private ChannelHelper() {
    }

    public static String getChannel(Context context) {
        if (context == null) {
            return DEFAULT_CHANNEL;
        }
        try {
            // Without GET_META_DATA the returned info carries no metaData bundle.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // The value may be stored as a number, so toString is used; an empty string counts
                // as absent.
                if (channel != null && channel.toString().length() > 0) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }
}
