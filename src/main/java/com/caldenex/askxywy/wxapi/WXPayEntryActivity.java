package com.caldenex.askxywy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.pay.PaySuccessActivity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * WeChat Pay's callback into the app. WeChat opens it with the answer to a payment; the answer is
 * told to the screens waiting for it through the ACTION_PAY_SUCCESS or ACTION_PAY_FAIL broadcast,
 * and a paid reward question also opens the success page. payResult names what was being paid (one
 * of the constants below); the screen that starts a WeChat payment sets it first.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Paid from the web pages: phone doctor, family doctor, registration, prescription, assistant. */
    public static final String PAY_TYPE_DHYS = "dhys";
    public static final String PAY_TYPE_JTYS = "jtys";
    public static final String PAY_TYPE_WZYY = "wzyy";
    public static final String PAY_TYPE_WZYYCF = "wzyycf";
    public static final String PAY_TYPE_ZXSY = "zxsy";
    /** A thank-you payment to a doctor. */
    public static final String fromAskThanks = "ask_thanks";
    /** A reward question, or a question paid to a chosen doctor. */
    public static final String fromReward = "reward";

    public static final String ACTION_PAY_SUCCESS = "ACTION_PAY_SUCCESS";
    public static final String ACTION_PAY_FAIL = "ACTION_PAY_FAIL";

    /** What the pending payment was for; process-wide, the last one set wins. */
    public static String payResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /** WeChat's answer to the payment: 0 paid, -2 cancelled, anything else failed. */
    @Override
    public void onResp(BaseResp resp) {
        PayResultView.setPayInProgress(false);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            sendBroadcast(new Intent(ACTION_PAY_SUCCESS));
            if (fromReward.equals(payResult)) {
                PaySuccessActivity.start(this);
            } else {
                IconToastUtils.showShortToast(this, "支付成功");
            }
        } else {
            sendBroadcast(new Intent(ACTION_PAY_FAIL));
            IconToastUtils.showShortToast(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
        }
        payResult = null;
        finish();
    }
}
