// Stand-in for the QQ (Tencent Connect) SDK, which no registry serves. There is no QQ app here:
// login signs no one in and reports that to its listener as an error, and no activity result
// belongs to QQ; a share to QQ is sent nowhere and reported to its listener the same way.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    public static final int ERROR_NOT_INSTALLED = -6;

    private final String appId;

    protected Tencent(String appId, Context context) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * Reports at once that no QQ app is installed, so no one is signed in.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
        }
        return ERROR_NOT_INSTALLED;
    }

    /**
     * Reports at once that no QQ app is installed, so nothing is shared.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
        }
    }

    /**
     * No QQ activity ran, so no result is QQ's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
