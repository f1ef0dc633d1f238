package app.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.pay.ResultCallback;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment or sign-in off the main thread and answers the callback on the main
 * thread as method "alipay": resultStatus 9000 succeeded, anything else failed or was cancelled.
 */
public class AlipayManager {

    public static final String METHOD = "alipay";

    static final String STATUS_SUCCESS = "9000";

    private final ResultCallback callback;
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AlipayManager(ResultCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Pays the order; orderType is the service the order is for.
     */
    public void requestPayment(String orderType, String orderId) {
        final String orderInfo = "biz_type=" + orderType + "&out_trade_no=" + orderId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                deliver(result, result);
            }
        }).start();
    }

    /**
     * Signs in with Alipay; a success hands over the auth code text.
     */
    public void requestAuthInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new AuthTask(activity).authV2("apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get", true);
                deliver(result, result.get("result"));
            }
        }).start();
    }

    private void deliver(final Map<String, String> result, final Object value) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (result != null && STATUS_SUCCESS.equals(result.get("resultStatus"))) {
                    callback.onSuccess(METHOD, value);
                } else {
                    callback.onFailure(METHOD);
                }
            }
        });
    }
}
