/*
 * Static helpers that open the paid-consultation payment screen and record reward-button
 * analytics. Every launch method passes the same inquiry pay-type ordinal, a count of 1, the same
 * title and RewardConstants.qaChannel. They differ only in which pay screen opens and how much
 * doctor detail is forwarded. payByChannel does not open a screen; it calls PaymentApi directly
 * with a PayResult2 callback bound to the given activity.
 */
package com.caldenex.askxywy.domain.askquestion.control;

import android.content.Context;

import com.caldenex.askxywy.constant.RewardConstants;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.pay.PayActivity;
import com.caldenex.askxywy.domain.pay.PayActivityV2;
import com.caldenex.askxywy.domain.pay.PayResult2;
import com.caldenex.askxywy.feature.pay.PayResultHolder;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.wxapi.WXPayEntryActivity;

import app.pay.PaymentApi;

public class AskPayLauncher {

    /**
     * 打开付费问诊支付页
     */
    public static void launchPay(Context ctx, String questId, String from) {
        // No doctor is involved here, so PayActivity receives only the question id and the source
        // tag.
        PayActivity.startPay(ctx, questId, from, RewardConstants.qaChannel,
                PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_ASK.ordinal(), 1, "付费问诊");
    }

    public static void launchPayAssigned(Context ctx, String questId, String from, int docId) {
        // A fixed random-assignment label, a null and a fixed 24-hour string sit in the positions
        // where launchPayWithDoctor passes the doctor name and title.
        PayActivityV2.start(ctx, questId, from, RewardConstants.qaChannel,
                PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_ASK.ordinal(), 1, "付费问诊", docId,
                "系统随机指派医生", null, "24小时");
    }

    public static void launchPayWithDoctor(Context ctx, String questId, String from, int docId, String docName, String docTitle) {
        PayActivityV2.start(ctx, questId, from, RewardConstants.qaChannel,
                PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_ASK.ordinal(), 1, "付费问诊",
                docId, docName, docTitle);
    }

    public static void launchPayToDoctor(Context ctx, String questId, String from, int docId) {
        // Uses the back-type variant of PayActivity and forwards only the doctor id, unlike the
        // PayActivityV2 launchers.
        PayActivity.startPayWithBackType(ctx, questId, from, RewardConstants.qaChannel,
                PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_ASK.ordinal(), 1, "付费问诊", docId);
    }

    public static void launchPayWithDetail(Context ctx, String questId, String from, int docId, String docName, String docTitle, String tel) {
        PayActivityV2.start(ctx, questId, from, RewardConstants.qaChannel,
                PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_ASK.ordinal(), 1, "付费问诊",
                docId, docName, docTitle, tel);
    }

    /**
     * 指定渠道支付
     */
    public static void payByChannel(BaseActivity activity, String payId, int channel) {
        // Channel 0 pays through PaymentApi.pay using MainActivity.instance. Channel 1 goes
        // through PaymentApi.authorize with the WeChat app id. Any other value starts nothing.
        if (channel == 0) {
            PaymentApi.pay(new PayResult2.PayResultCallback(activity, 1),
                    MainActivity.instance, RewardConstants.qaChannel, payId);
        } else if (channel == 1) {
            // The reward marker is stored before authorize is called, so it is already set by the
            // time a result is handled.
            PayResultHolder.setPayResult(WXPayEntryActivity.fromReward);
            PaymentApi.authorize(new PayResult2.PayResultCallback(activity, 1),
                    "YOUR_WECHAT_APP_ID", RewardConstants.qaChannel, payId);
        }
    }

    public static void recordRewardClick(Context ctx, int type) {
        // Only types 2 and 3 are tracked, each under its own event name; any other type records
        // nothing.
        if (type == 2) {
            AnalyticsHelper.trackEvent(ctx, "b_rewardask_reward_mind_button");
        } else if (type == 3) {
            AnalyticsHelper.trackEvent(ctx, "b_payask_reward_mind_button");
        }
    }
}
