/*
 * Payment screen for an order: it shows the amount, lets the user pick WeChat or Alipay, and hands
 * the order number to PaymentApi along with a result handler. onCreate reads the intent extras,
 * binds and fills the views, and then either reuses an order number passed in or asks the server
 * to create an order from the amount. The two start methods write the extras that onCreate and
 * parseIntent read back, so their keys must stay in step. selectPayChoice, initView and submitPay
 * read and write the choice codes and serviceCode in that order.
 */
package com.caldenex.askxywy.domain.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.feature.pay.PayResultHolder;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.CreateOrderEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.wxapi.WXPayEntryActivity;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import app.pay.PaymentApi;
import app.pay.ResultCallback;

/**
 * 订单支付页面
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.titleBar)
    TitleViewWithBack mTitleBar;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.iv_weixin)
    ImageView mIvWeixin;
    @Bind(R.id.tv_weixin)
    TextView mTvWeixin;
    @Bind(R.id.iv_check_wechat)
    ImageView mIvCheckWechat;
    @Bind(R.id.rl_wechat)
    RelativeLayout mRlWechat;
    @Bind(R.id.iv_alipay)
    ImageView mIvAlipay;
    @Bind(R.id.tv_alipay)
    TextView mTvAlipay;
    @Bind(R.id.iv_check_alipay)
    ImageView mIvCheckAlipay;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    @Bind(R.id.btn_commit)
    FrameLayout mBtnCommit;

    /**
     * PAY_TYPE_INQUIRY_ASK 悬赏咨询付款
     * PAY_TYPE_INQUIRY_THANKS 打赏支付（非悬赏）
     */
    public enum PAYTYPE {
        PAY_TYPE_LIVE,
        PAY_TYPE_INQUIRY_ASK,
        PAY_TYPE_INQUIRY_THANKS,
    }

    /**
     * Default service code; an inquiry-ask payment replaces it, and a non-null servicecode extra
     * read later in parseIntent replaces either value.
     */
    String serviceCode = "xywy_app_radio";
    /**
     * Stored as the enum's ordinal, because the type arrives as an int extra and is compared
     * against ordinals.
     */
    private int payType = PAYTYPE.PAY_TYPE_LIVE.ordinal();
    private int callbackType;
    private String moneyComment;
    private int backType;
    /**
     * Choice codes: 1 is WeChat and 2 is Alipay, while a selection of 0 means nothing is chosen
     * yet, which initView uses to pick a default.
     */
    private int wechatPayChoice = 1;
    private int alipayPayChoice = 2;
    private int selectedPayChoice = 0;
    private ResultCallback payHandler;
    private String money;
    private TextView tvOrderComment;
    String orderBn;

    /**
     * Swaps the check images so only the chosen method looks selected; a code that matches neither
     * choice changes no image but is still stored.
     */
    private void selectPayChoice(int payCode) {
        if (payCode == wechatPayChoice) {
            mIvCheckWechat.setImageResource(R.mipmap.selected_more);
            mIvCheckAlipay.setImageResource(R.mipmap.select_more);
        } else if (payCode == alipayPayChoice) {
            mIvCheckAlipay.setImageResource(R.mipmap.selected_more);
            mIvCheckWechat.setImageResource(R.mipmap.select_more);
        }
        selectedPayChoice = payCode;
    }

    private void initView() {
        tvOrderComment = (TextView)findViewById(R.id.tv_order_comment);
        if (moneyComment != null && moneyComment.length() > 0) {
            tvOrderComment.setText(moneyComment);
        }
        mTitleBar.setRightBtnVisibility(View.GONE);
        mTitleBar.setTitleText(R.string.pay_title);
        mTvMoney.setText("¥" + money);
        // Asks the WeChat SDK whether its app is installed; if it is not, the WeChat row is hidden
        // so only Alipay can be picked.
        if (!WXAPIFactory.createWXAPI(XywyApp.getAppContext(), "YOUR_WECHAT_APP_ID").isWXAppInstalled()) {
            mRlWechat.setVisibility(View.GONE);
            selectPayChoice(alipayPayChoice);
        }
        mTvCommit.setText("确认支付¥" + money);
        mIvCheckAlipay.setOnClickListener(this);
        mIvCheckWechat.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        // Only a back type of 1, passed through startPayWithBackType, gives the title bar its own
        // listener; the default of 0 leaves it unset.
        if(backType == 1){
            mTitleBar.setTitleViewListener(new TitleViewListener(this));
        }
        // keep alipay selected when WeChat is not installed
        if (selectedPayChoice == 0) {
            selectPayChoice(wechatPayChoice);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check_wechat:
                selectPayChoice(wechatPayChoice);
                break;
            case R.id.iv_check_alipay:
                selectPayChoice(alipayPayChoice);
                break;
            case R.id.btn_commit:
                submitPay();
                break;
        }
    }

    private ResponseCallback requestCallback;
    CreateOrderEntity createOrderEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Views must be bound before initView runs, because initView writes to them.
        ButterKnife.bind(this);

        String orderBnFromIntent = getIntent().getStringExtra("order_bn");
        money = getIntent().getStringExtra("money");
        // startPay always puts this extra, so the type falls back to PAY_TYPE_LIVE only when the
        // intent lacks it.
        if (getIntent().hasExtra("type")) {
            payType = getIntent().getIntExtra("type", PAYTYPE.PAY_TYPE_LIVE.ordinal());

            if (payType == PAYTYPE.PAY_TYPE_INQUIRY_ASK.ordinal()) {
                serviceCode = "xywy_app_pay_reward";
                // The passed order number is copied into orderBn only for the two inquiry types;
                // for any other type orderBn keeps its previous value.
                orderBn = orderBnFromIntent;
            } else if (payType == PAYTYPE.PAY_TYPE_INQUIRY_THANKS.ordinal()) {
                orderBn = orderBnFromIntent;
            }
        }
        // Runs after the type block, so a servicecode extra overrides the reward code, and before
        // initView, which reads moneyComment and backType.
        parseIntent(getIntent());
        initView();

        // When an order number is already given, no new order is created and only the payment
        // handler is set up.
        if (!TextUtils.isEmpty(orderBnFromIntent)) {   // use exists order
            payHandler = new PayResult2.PayResultCallback(this, callbackType);
            return;
        }

        if (payHandler == null) {
            payHandler = new PayResult2.PayResultCallback(this, callbackType);
        }
        if (requestCallback == null) {
            requestCallback = new OrderCreateListener(this);
        }

        // Maps the amount string to an order type code by exact match; for example, "98" gives
        // "1003", and any other amount leaves type empty.
        String type = "";
        if (money.equals("6")) {
            type = "1001";
        }
        if (money.equals("30")) {
            type = "1002";
        }
        if (money.equals("98")) {
            type = "1003";
        }

        XywyApiRequests.createOrder(
                        type
                , requestCallback);

    }

    private void submitPay() {
        // For WeChat, a source marker is first stored in PayResultHolder (the thanks marker for
        // thanks payments, the reward marker for every other type) and then authorize is called;
        // Alipay calls pay with this activity.
        if (wechatPayChoice == selectedPayChoice) {
            if (payType == PAYTYPE.PAY_TYPE_INQUIRY_THANKS.ordinal()) {
                PayResultHolder.setPayResult(WXPayEntryActivity.fromAskThanks);
           } else {
                PayResultHolder.setPayResult(WXPayEntryActivity.fromReward);
            }
            PaymentApi.authorize(payHandler, "YOUR_WECHAT_APP_ID", serviceCode, orderBn);
        } else if (alipayPayChoice == selectedPayChoice) {
            PaymentApi.pay(payHandler, this, serviceCode, orderBn);
        }
    }

    @Override
    public void onBackPressed() {
        MyQuestionListActivity.launch(this);
        finish();
    }

    @Override
    public void setStatistical() {
        statistical = "p_askquestion_xs_paypage";
    }


    /**
     * 支付动作入口
     *
     * @param context
     * @param orderNumber   订单号
     * @param money         支付金额
     * @param serviceName   服务名
     * @param type          支付类型，见 PAYTYPE
     * @param callbackType  支付回调类型
     * @param moneyComment  金额说明
     */
    public static void startPay(Context context, String orderNumber, String money,
                                String serviceName, int type, int callbackType, String moneyComment) {
        // The literal keys order_bn and money must match the keys onCreate reads.
        Intent mIntent = new Intent();
        mIntent.putExtra("order_bn", orderNumber);
        mIntent.putExtra("money", money);
        mIntent.putExtra(PAY_SERVER_CODE, serviceName);
        mIntent.putExtra(PAY_TYPE, type);
        mIntent.putExtra(PAY_TYPE_CALLBACK, callbackType);
        mIntent.putExtra(MONEY_COMMENT, moneyComment);
        mIntent.setClass(context, PayActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * Puts the same extras as startPay plus back_type; a value of 1 makes initView install the
     * title listener.
     */
    public static void startPayWithBackType(Context context, String orderNumber, String money,
                                String serviceName, int type, int callbackType, String moneyComment, int backType) {
        Intent mIntent = new Intent();
        mIntent.putExtra("order_bn", orderNumber);
        mIntent.putExtra("money", money);
        mIntent.putExtra(PAY_SERVER_CODE, serviceName);
        mIntent.putExtra(PAY_TYPE, type);
        mIntent.putExtra(PAY_TYPE_CALLBACK, callbackType);
        mIntent.putExtra(MONEY_COMMENT, moneyComment);
        mIntent.putExtra(BACK_TYPE, backType);
        mIntent.setClass(context, PayActivity.class);
        context.startActivity(mIntent);
    }

    public static final String PAY_SERVER_CODE = "servicecode";
    public static final String PAY_TYPE = "type";
    public static final String PAY_TYPE_CALLBACK = "callback_type";

    private static final String MONEY_COMMENT="money_comment";
    private static final String BACK_TYPE = "back_type";

    private void parseIntent(Intent intent) {
        // Checks the activity's own intent but reads from the argument; onCreate passes
        // getIntent(), so both are the same. A null servicecode keeps the current code.
        if (getIntent().hasExtra(PAY_SERVER_CODE)) {
            if(intent.getStringExtra(PAY_SERVER_CODE) != null) {
                serviceCode = intent.getStringExtra(PAY_SERVER_CODE);
            }
        }
        // Missing callback_type and back_type extras default to 0.
        callbackType = intent.getIntExtra(PAY_TYPE_CALLBACK, 0);
        moneyComment = intent.getStringExtra(MONEY_COMMENT);
        backType = intent.getIntExtra(BACK_TYPE, 0);
    }
}
