/*
 * Holds the state of one payment screen and starts the payment. parseIntent reads the launch
 * extras into fields, the screens read them back through the getters to fill their views, and pay
 * hands the stored service code and order number to PaymentApi together with the callback built
 * during parsing. parseIntent must therefore run before pay or the getters; until it does,
 * serviceCode and payType keep their defaults and the other fields are null.
 */
package com.caldenex.askxywy.domain.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.feature.pay.PayResultHolder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.wxapi.WXPayEntryActivity;

import app.pay.PaymentApi;
import app.pay.ResultCallback;

public class PayActivityControl {

    public interface PayResultListener {

    }

    /**
     * Channel codes accepted by pay; a value matching neither starts no payment.
     */
    public static int CHANNEL_WECHAT = 1;

    public static int CHANNEL_ALIPAY = 2;

    public enum PAYTYPE {
        PAY_TYPE_LIVE, PAY_TYPE_INQUIRY_ASK, PAY_TYPE_INQUIRY_THANKS
    }

    private PayResultListener resultListener;

    private Activity activity;

    private int backType;

    private String orderBn;

    private String name;

    private String photo;

    /**
     * Stored as an ordinal of PayActivity.PAYTYPE and only ever compared against that enum's
     * ordinals.
     */
    private int payType = PayActivity.PAYTYPE.PAY_TYPE_LIVE.ordinal();

    private String money;

    private String serviceName;

    /**
     * Default service code, replaced for the ask payment type and again by any non-null
     * servicecode extra.
     */
    private String serviceCode = "xywy_app_radio";

    private String moneyComment;

    private ResultCallback payRequest;

    private int callbackType;

    public PayActivityControl(Activity activity,PayResultListener listener){
        this.resultListener=listener;
        this.activity=activity;
    }

    /**
     * Order matters here: the type branch may set a reward service code, and the later servicecode
     * check overrides it. For example, type PAY_TYPE_INQUIRY_ASK with servicecode "abc" ends with
     * serviceCode "abc" and orderBn taken from order_bn, while with no type extra orderBn stays
     * null.
     */
    public void parseIntent(Intent intent) {

        String orderBnExtra = intent.getStringExtra("order_bn");

        money = intent.getStringExtra("money");

        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name");
        }

        if (intent.hasExtra("photo")) {
            photo = intent.getStringExtra("photo");
        }

        if (intent.hasExtra("servicename")) {
            serviceName = intent.getStringExtra("servicename");
        }

        // 仅悬赏支付与致谢支付保存传入的订单号
        if (intent.hasExtra("type")) {
            payType = intent.getIntExtra("type", PayActivity.PAYTYPE.PAY_TYPE_LIVE.ordinal());
            if (payType == PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_ASK.ordinal()) {
                serviceCode = "xywy_app_pay_reward";
                orderBn = orderBnExtra;
            } else if (payType == PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_THANKS.ordinal()) {
                orderBn = orderBnExtra;
            }
        }

        if (intent.hasExtra("servicecode")) {
            if(intent.getStringExtra("servicecode") != null) {
                serviceCode = intent.getStringExtra("servicecode");
            }
        }

        callbackType = intent.getIntExtra("callback_type", 0);

        moneyComment = intent.getStringExtra("money_comment");

        backType = intent.getIntExtra("back_type", 0);

        // The result callback is built only when an order number was passed, so payRequest stays
        // null otherwise; callbackType is read first because the callback takes it.
        if (!TextUtils.isEmpty(orderBnExtra)) {
            payRequest = new PayResult2.PayResultCallback(activity, callbackType);
        }
    }

    /**
     * 订单描述
     */
    public String getServiceTitle() {
        return "图文问诊服务";
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMoney() {
        return money;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void finish(){
        activity.finish();
    }

    /**
     * Before WeChat authorization, PayResultHolder gets the thanks marker for the thanks type and
     * the reward marker for every other type. Alipay is started on MainActivity.instance rather
     * than on the held activity.
     */
    public void pay(final int channel) {
        if (!WXAPIFactory.createWXAPI(XywyApp.getAppContext(),
                "YOUR_WECHAT_APP_ID").isWXAppInstalled()){
            IconToastUtils.showShortToast(XywyApp.getAppContext(),"未安装微信");
            return;
        }
        if (CHANNEL_WECHAT == channel){
            if(payType == PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_THANKS.ordinal()) {
                PayResultHolder.setPayResult(WXPayEntryActivity.fromAskThanks);
            } else {
                PayResultHolder.setPayResult(WXPayEntryActivity.fromReward);
            }
            PaymentApi.authorize(payRequest,"YOUR_WECHAT_APP_ID",serviceCode, orderBn);
        } else if (CHANNEL_ALIPAY == channel){
            PaymentApi.pay(payRequest, MainActivity.instance,serviceCode, orderBn);
        }
    }

}
