package app.sdk.oauth.pay.tencent;

import android.app.Activity;

import app.pay.ResultCallback;

import com.caldenex.oauth.service.network.ApiParams;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Ends a QQ sign-in: the openid and access token of a completed one go to the callback as the
 * parameters of the "qq" third-party login; an error or a cancel is a failed "qq" sign-in.
 */
public class TencentAuthListener implements IUiListener {

    public static final String FLAG = "qq";

    private final Activity activity;
    private final Tencent tencent;
    private final ResultCallback callback;

    public TencentAuthListener(Activity activity, Tencent tencent, ResultCallback callback) {
        this.activity = activity;
        this.tencent = tencent;
        this.callback = callback;
    }

    @Override
    public void onComplete(Object response) {
        if (!(response instanceof JSONObject)) {
            callback.onFailure(FLAG);
            return;
        }
        JSONObject json = (JSONObject) response;
        String openId = json.optString("openid");
        String accessToken = json.optString("access_token");
        if (openId.isEmpty() || accessToken.isEmpty()) {
            callback.onFailure(FLAG);
            return;
        }
        ApiParams params = new ApiParams()
                .with("type", FLAG)
                .with("openid", openId)
                .with("access_token", accessToken);
        callback.onSuccess(FLAG, params);
    }

    @Override
    public void onError(UiError error) {
        callback.onFailure(FLAG);
    }

    @Override
    public void onCancel() {
        callback.onFailure(FLAG);
    }
}
