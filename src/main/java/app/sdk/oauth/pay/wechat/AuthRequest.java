package app.sdk.oauth.pay.wechat;

import android.app.Activity;
import android.text.TextUtils;

import app.pay.ResultCallback;

import com.caldenex.oauth.service.network.ApiParams;

/**
 * Hands the code of a WeChat sign-in to the screen that asked for it (a ResultCallback) as the
 * parameters of the "wechat" third-party login; the server trades the code for the account. An
 * empty code is a failed "wechat" sign-in.
 */
public class AuthRequest {

    public static final String FLAG = "wechat";

    private final Activity activity;

    public AuthRequest(Activity activity) {
        this.activity = activity;
    }

    public void handleCode(String code) {
        if (!(activity instanceof ResultCallback)) {
            return;
        }
        ResultCallback callback = (ResultCallback) activity;
        if (TextUtils.isEmpty(code)) {
            callback.onFailure(FLAG);
            return;
        }
        callback.onSuccess(FLAG, new ApiParams().with("type", FLAG).with("code", code));
    }
}
