package app.pay;

import android.app.Activity;

import app.pay.alipay.AlipayManager;
import app.session.SdkConfigurator;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Pays an order of the app: pay goes through Alipay, authorize through WeChat Pay. The result
 * reaches the callback as method "alipay" or "wechat".
 */
public final class PaymentApi {

    public static final String METHOD_WECHAT = "wechat";

    private PaymentApi() {
    }

    public static void pay(ResultCallback callback, Activity activity, String serviceCode, String orderId) {
        new AlipayManager(callback, activity).requestPayment(serviceCode, orderId);
    }

    /**
     * Sends the order to WeChat Pay, whose answer reaches the app's WeChat pay callback screen.
     * When WeChat takes no request (it is not installed) the payment has failed at once.
     */
    public static void authorize(ResultCallback callback, String wxAppId, String serviceCode, String orderId) {
        IWXAPI api = WXAPIFactory.createWXAPI(SdkConfigurator.getAppContext(), wxAppId);
        api.registerApp(wxAppId);
        PayReq request = new PayReq();
        request.appId = wxAppId;
        request.prepayId = orderId;
        request.packageValue = "Sign=WXPay";
        request.extData = serviceCode;
        request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
        if (!(api.isWXAppInstalled() && api.sendReq(request)) && callback != null) {
            callback.onFailure(METHOD_WECHAT);
        }
    }
}
