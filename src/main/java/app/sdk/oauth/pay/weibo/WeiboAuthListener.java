package app.sdk.oauth.pay.weibo;

import android.app.Activity;

import app.pay.ResultCallback;

import com.caldenex.oauth.service.network.ApiParams;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * Ends a Weibo sign-in: the uid and token of a successful one go to the callback as the
 * parameters of the "weibo" third-party login; a cancel or a failure is a failed "weibo" sign-in.
 */
public class WeiboAuthListener implements WbAuthListener {

    public static final String FLAG = "weibo";

    private final Activity activity;
    private final ResultCallback callback;

    public WeiboAuthListener(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Oauth2AccessToken token) {
        ApiParams params = new ApiParams()
                .with("type", FLAG)
                .with("uid", token.getUid())
                .with("access_token", token.getToken());
        callback.onSuccess(FLAG, params);
    }

    @Override
    public void cancel() {
        callback.onFailure(FLAG);
    }

    @Override
    public void onFailure(WbConnectErrorMessage errorMessage) {
        callback.onFailure(FLAG);
    }
}
