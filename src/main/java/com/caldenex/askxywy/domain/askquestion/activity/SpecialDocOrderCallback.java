/*
 * Handles the order response of SpecialDocVisitActivityV1. A passing check reads order_id, qid and
 * status from the nested "data" object. Status 2 or 3 stops with an existing-order toast; a price
 * of "0" opens the question list and finishes the activity; a missing WeChat app stops with a
 * toast. Otherwise, payType 1 stores the reward pay result and calls authorize, and payType 0
 * calls pay with MainActivity.instance. A failed check shows the server message instead.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.constant.RewardConstants;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.pay.PayActivity;
import com.caldenex.askxywy.domain.pay.PayResult2;
import com.caldenex.askxywy.feature.pay.PayResultHolder;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.wxapi.WXPayEntryActivity;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import lib.core.base.data.json.JsonUtil;
import app.pay.PaymentApi;

import org.json.JSONObject;

/**
 * 处理专家问诊下单的返回结果，需要付费时发起支付
 */
class SpecialDocOrderCallback implements ResponseCallback {

    final SpecialDocVisitActivityV1 activity;
    /**
     * Chooses the payment call: 1 leads to authorize and 0 to pay; any other value closes the
     * loading dialog and makes neither call.
     */
    final int payType ;

    SpecialDocOrderCallback(SpecialDocVisitActivityV1 activity, int payType){
        this.activity = activity ;
        this.payType = payType ;
    }

    @Override
    public void onResponse(BaseData data) {
        if (RequestBuilder.checkResponse(activity, data, false)) {
            JSONObject dataobj = JsonUtil.getJSONObject(JsonUtil
                    .toJSONObject((String) data.getData()), "data");

            String orderId = JsonUtil.getString(dataobj, "order_id");
            String qid = JsonUtil.getString(dataobj, "qid");
            String statu = JsonUtil.getString(dataobj, "status");

            // The status check runs before the price check, so an existing order is reported even
            // for a free consultation.
            if (statu != null && (statu.equals("2") || statu.equals("3"))) {
                // 该医生已存在订单
                activity.dismissLoadingDialog();
                IconToastUtils.showShortToast(XywyApp.getAppContext(), "已存在该医生订单，请去我的问题列表查看");
                return;
            }
            // Because the call is made on the literal "0", a null price does not throw here and
            // continues to the payment steps.
            if ("0".equals(activity.price)) {// 免费咨询--直接进入我的问题列表
                activity.dismissLoadingDialog();
                MyQuestionListActivity.launch(activity);
                activity.finish();
                return;
            }
            // app_id
            final IWXAPI wxapi = WXAPIFactory.createWXAPI(
                    XywyApp.getAppContext(), "YOUR_WECHAT_APP_ID");
            if (!wxapi.isWXAppInstalled()) {
                activity.dismissLoadingDialog();
                IconToastUtils.showShortToast(XywyApp.getAppContext(), "未安装微信");
                return;
            }

            // Each branch of this method, whether it returns early or goes on to payment,
            // dismisses the loading dialog first.
            activity.dismissLoadingDialog();

            PayResult2.PayResultCallback callback = new PayResult2.PayResultCallback(
                    activity,
                    PayActivity.PAYTYPE.PAY_TYPE_INQUIRY_ASK.ordinal());
            if(payType == 1) {

                PayResultHolder.setPayResult(WXPayEntryActivity.fromReward);

                PaymentApi.authorize(callback, "YOUR_WECHAT_APP_ID", RewardConstants.qaChannel, orderId);
            }else if(payType == 0) {

                // 执行支付
                PaymentApi.pay(callback, MainActivity.instance, RewardConstants.qaChannel,orderId);
            }



        } else {
            activity.dismissLoadingDialog();
            String errorInfo = data.getMsg();
            if (errorInfo != null && errorInfo.length() > 0)
                IconToastUtils.showShortToast(XywyApp.getAppContext(), errorInfo);
        }
    }
}
