// Plain stand-in for Umeng analytics, which can't be had here: it reports nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for Umeng's common SDK set-up, which can't be had here: it takes the app key,
 * channel and the user's answer to the privacy policy, and starts nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
