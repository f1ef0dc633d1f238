/*
 * Shows the order page for a reward question and starts its payment. start passes the question id
 * as the "qid" extra, and onCreate reads it back. If the id is non-empty, requestDetail asks
 * XywyApiRequests for the detail with a PayDetailLoadListener as the callback. fillDetail writes a
 * DataEntity into the bound views, attaches the click handlers and preselects a pay method from
 * the payment stored in RewardModel. onClick switches between WeChat and Alipay through
 * selectPayType; on the pay button it copies the question into the RewardModel singleton and then
 * calls PaymentApi, which gets the question id back from that singleton.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.constant.RewardConstants;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.pay.PayResult2.PayResultCallback;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.feature.pay.PayResultHolder;
import com.caldenex.askxywy.model.entity.QuestionDetailForPayEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.wxapi.WXPayEntryActivity;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import app.image.ImageLoaderHelper;
import app.pay.PaymentApi;
import app.session.UserSession;

/**
 * 悬赏问题进入支付界面
 */
public class QuestionDetailForPayActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.titlebar_timed_promotions)
    TitleViewWithBack mTitlebarTimedPromotions;
    @Bind(R.id.m_money_tv)
    TextView mMoneyTv;
    @Bind(R.id.m_time_tv)
    TextView mTimeTv;
    @Bind(R.id.m_order_num)
    TextView mOrderNum;
    @Bind(R.id.m_title_tv)
    TextView mTitleTv;
    @Bind(R.id.m_content_tv)
    TextView mContentTv;
    @Bind(R.id.m_sxpend_tv)
    TextView mSxpendTv;
    @Bind(R.id.m_pay_type_img)
    ImageView mPayTypeImg;
    @Bind(R.id.m_money_confir_tv)
    TextView mMoneyConfirTv;
    @Bind(R.id.m_pay_tv)
    TextView mPayTv;
    @Bind(R.id.pay_logo)//logo展示支付方式
    ImageView payLogo;
    @Bind(R.id.pay_type_text)
    TextView payTypeText;
    @Bind(R.id.m_alipay_logo)
    ImageView mAlipayLogo;//支付宝Logo
    @Bind(R.id.m_alipay_type_text)
    TextView mAlipayTypeText;
    @Bind(R.id.m_aliPay_type_logo)
    ImageView mAliPayTypeLogo;
    @Bind(R.id.m_doc_head)
    ImageView mDocHead;//医生头像
    @Bind(R.id.m_doc_name)
    TextView mDocName;//医生name
    @Bind(R.id.m_doc_job)
    TextView mDocJob;//医生职位
    @Bind(R.id.m_doc_hospital)
    TextView mDocHospital;//医生所在医院
    @Bind(R.id.m_hos_level)
    TextView mHosLevel;//医生所在 医院等级 “一级甲等”
    @Bind(R.id.doc_subject)
    TextView docSubject;//医生科室
    @Bind(R.id.m_doc_info_layout)
    LinearLayout mDocInfoLayout;

    /**
     * Set once in onCreate from the "qid" extra and used only to request the detail.
     */
    private String questionId;
    /**
     * Holds the loaded detail; saveRewardInfo and the expand handler read it directly.
     */
    QuestionDetailForPayEntity payEntity;
    private ResponseCallback requestCallback;
    private LoginModel loginModel;

    /**
     * These are the two method codes that payType is compared against. payType starts at 0, which
     * matches neither code, so until a method is chosen the pay button saves the reward info and
     * logs the event but starts no payment.
     */
    private int payTypeWechat = 1;
    private int payTypeAlipay = 2;
    private int payType = 0;

    /**
     * 刷新支付方式
     */
    private void selectPayType(int type) {
        // Swaps the two selection icons and remembers the choice. Any other value is still stored
        // in payType, but it leaves the icons as they were and then matches neither branch in
        // onClick.
        if (type == payTypeWechat) {
            mPayTypeImg.setImageResource(R.drawable.chat_icon_close);
            mAliPayTypeLogo.setImageResource(R.drawable.chat_icon_select);
        } else if (type == payTypeAlipay) {
            mAliPayTypeLogo.setImageResource(R.drawable.chat_icon_close);
            mPayTypeImg.setImageResource(R.drawable.chat_icon_select);
        }
        payType = type;
    }

    /**
     * Callers pass the question id that onCreate later reads back under the same "qid" key.
     */
    public static void start(Activity context, String questionId) {
        Intent intent = new Intent();
        intent.putExtra("qid", questionId);
        intent.setClass(context, QuestionDetailForPayActivity.class);
        context.startActivity(intent);
    }

    private void requestDetail() {
        // The progress dialog is shown before the request goes out.
        showDialog();

        // The callback is built once and reused if the detail is requested again.
        if (null == requestCallback) {
            requestCallback = new PayDetailLoadListener(QuestionDetailForPayActivity.this);
        }
        XywyApiRequests.getPayQuestionDetail(questionId, requestCallback, null);
    }

    /**
     * 保存数据
     */
    private void saveRewardInfo() {
        // Copies the question into the RewardModel singleton as strings. The numeric give and id
        // become text by concatenation, so a give of 20 is stored as "20". The tag array is
        // flattened with RewardModel's own parseArrayToString.
        QuestionDetailForPayEntity.DataEntity.QuestionEntity questionEntity = payEntity.getData().getQuestion();
        RewardModel.getInstance().setRewardMoney(questionEntity.getGive() + "");
        RewardModel.getInstance().setQuestionId(questionEntity.getId() + "");
        RewardModel.getInstance().setQuestionTitle(questionEntity.getTitle());
        RewardModel.getInstance().setQuestionDescribe(questionEntity.getDetail());
        RewardModel.getInstance().setLabel(RewardModel.getInstance().parseArrayToString(questionEntity.getTag()));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expand lifts the line limit to 100 and sets the full detail text again. It then
            // hides the expand link itself, so the link is not offered a second time.
            case R.id.m_sxpend_tv: {
                mContentTv.setMaxLines(100);
                mContentTv.setText(payEntity.getData().getQuestion().getDetail());
                mSxpendTv.setVisibility(View.GONE);
                break;
            }
            case R.id.m_pay_tv: {
                AnalyticsHelper.trackEvent(this, "b_my_grzx_wdwd_ddy_qzf");
                //点击支付 保存数据
                saveRewardInfo();
                // Saving happens before this branch so that PaymentApi can get the question id
                // back from RewardModel for either method.
                if (payType == payTypeAlipay) {
                    // A question type of "3" pays through RewardConstants.payRewardChannel. Every
                    // other type, or a missing question, uses rewardChannel.
                    if (payEntity != null && payEntity.getData() != null && payEntity.getData().getQuestion() != null &&
                            payEntity.getData().getQuestion().getQ_type().equals("3")) {
                        PaymentApi.pay(new PayResultCallback(QuestionDetailForPayActivity.this, 1),
                                QuestionDetailForPayActivity.this,
                                RewardConstants.payRewardChannel,
                                RewardModel.getInstance().getQuestionId());
                    } else {
                        PaymentApi.pay(new PayResultCallback(QuestionDetailForPayActivity.this, 1),
                                QuestionDetailForPayActivity.this, RewardConstants.rewardChannel, RewardModel.getInstance().getQuestionId());
                    }

                } else if (payType == payTypeWechat) {
                    // For WeChat, the origin is recorded in PayResultHolder before authorize is
                    // called, ahead of the channel choice.
                    PayResultHolder.setPayResult(WXPayEntryActivity.fromReward);
                    if (payEntity != null && payEntity.getData() != null && payEntity.getData().getQuestion() != null &&
                            payEntity.getData().getQuestion().getQ_type().equals("3")) {
                        PaymentApi.authorize(new PayResultCallback(QuestionDetailForPayActivity.this, 1),
                                "YOUR_WECHAT_APP_ID", RewardConstants.payRewardChannel, RewardModel.getInstance().getQuestionId());
                    } else
                        PaymentApi.authorize(new PayResultCallback(QuestionDetailForPayActivity.this, 1), "YOUR_WECHAT_APP_ID",
                                RewardConstants.rewardChannel, RewardModel.getInstance().getQuestionId());
                }
                break;
            }
            // Tapping either method's icon selects that method; the choice takes effect on the
            // next tap of the pay button.
            case R.id.m_pay_type_img: {
                selectPayType(payTypeWechat);
                break;
            }
            case R.id.m_aliPay_type_logo: {
                selectPayType(payTypeAlipay);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the @Bind fields up in
        // it.
        setContentView(R.layout.activity_question_detail_for_pay);
        ButterKnife.bind(this);

        loginModel = UserSession.getInstance().getLoginModel();
        mTitlebarTimedPromotions.setTitleText("订单页");
        mTitlebarTimedPromotions.setRightBtnVisibility(View.INVISIBLE);
        // If "qid" is empty or absent, no request is made, fillDetail never runs and the page
        // stays unfilled.
        questionId = (String) getIntent().getExtras().get("qid");

        if (!TextUtils.isEmpty(questionId))
            requestDetail();
    }

    @Override
    public void setStatistical() {
        // Sets the statistical tag inherited from BaseActivity for this page.
        statistical = "p_PayQA_detail";
    }

    /**
     * 填充数据
     */
    final void fillDetail(QuestionDetailForPayEntity.DataEntity data) {
        // Click handlers are attached here, once data is present, rather than in onCreate, so the
        // pay and expand taps act on a filled page.
        mPayTv.setOnClickListener(this);
        mSxpendTv.setOnClickListener(this);
        mAliPayTypeLogo.setOnClickListener(this);
        mAliPayTypeLogo.setOnClickListener(this);
        mPayTypeImg.setOnClickListener(this);


        QuestionDetailForPayEntity.DataEntity.QuestionEntity questionEntity = data.getQuestion();
        // A give of 20 shows as "20元" here and as "￥20元" in the confirm line.
        mMoneyTv.setText(questionEntity.getGive() + "元");
        mTimeTv.setText(DateUtils.formatDateTime(questionEntity.getIntime()));
        mOrderNum.setText(questionEntity.getOrderid());
        mTitleTv.setText(questionEntity.getTitle());
        mContentTv.setText(questionEntity.getDetail());
        mMoneyConfirTv.setText("￥" + questionEntity.getGive() + "元");
        // Preselects the method from the payment string stored in RewardModel. Any other value
        // leaves payType at 0 and both icons as the layout set them.
        if ("alipay".equals(RewardModel.getInstance().getPayment())) {
            selectPayType(payTypeAlipay);
        } else if ("wechat".equals(RewardModel.getInstance().getPayment())) {
            selectPayType(payTypeWechat);
        }

        QuestionDetailForPayEntity.DataEntity.DocinfoEntity docinfoEntity = data.getDocinfo();
        // The doctor block is made visible only when a doctor with a non-empty real name comes
        // back. Otherwise its visibility is left as the layout sets it.
        if (null != docinfoEntity && !TextUtils.isEmpty(docinfoEntity.getRealname())) {
            mDocInfoLayout.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().display(docinfoEntity.getPhoto(), mDocHead);
            mDocName.setText(docinfoEntity.getRealname());
            mDocJob.setText(docinfoEntity.getJob());
            mDocHospital.setText(docinfoEntity.getHospital());
            mHosLevel.setText(docinfoEntity.getHosp_level());
            docSubject.setText(docinfoEntity.getSubject());
        }
    }
}
