/*
 * Order page for a paid question. onCreate binds the views, takes the question id from the "qid"
 * extra and, when it is non-empty, requests the order detail with a
 * QuestionDetailForPayResponseListener. updateDetailModel copies an order entity into one
 * QuestionInfo by reusing its generic fields: amount in imageUrl, order id in content, creation
 * time in author, description in time, and doctor data in summary, price, extra, type, note and
 * label. bindDetailPage writes those fields onto the views and attaches the click handlers. The
 * pay button copies amount, order id and description into the RewardModel singleton, then starts
 * AskPayLauncher for the chosen channel.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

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
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.domain.askquestion.model.QuestionInfo;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.OrderDetail1720Entity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import app.session.UserSession;

/**
 * 订单页  p_PayQA_detail
 */
public class QuestionDetailForPayActivityNew extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.titlebar_error)
    TitleViewWithBack mTitlebarTimedPromotions;
    @Bind(R.id.pay_money_tv)
    TextView mMoneyTv;
    @Bind(R.id.order_time_tv)
    TextView mTimeTv;
    @Bind(R.id.order_num)
    TextView mOrderNum;
    @Bind(R.id.item_title_tv)
    TextView mTitleTv;
    @Bind(R.id.item_content_tv)
    TextView mContentTv;
    @Bind(R.id.item_spread_tv)
    TextView mSxpendTv;
    @Bind(R.id.pay_type_img)
    ImageView mPayTypeImg;
    @Bind(R.id.pay_money_confirm)
    TextView mMoneyConfirTv;
    @Bind(R.id.btn_review_pay)
    TextView mPayTv;
    @Bind(R.id.img_pay_logo)
    ImageView payLogo;
    @Bind(R.id.tv_pay_type)
    TextView payTypeText;
    @Bind(R.id.alipayIcon)
    ImageView mAlipayLogo;
    @Bind(R.id.alipayTypeTxt)
    TextView mAlipayTypeText;
    @Bind(R.id.aliPayTypeImg)
    ImageView mAliPayTypeLogo;

    // 医生详情
    @Bind(R.id.doc_head)
    ImageView mDocHead;
    @Bind(R.id.doc_name)
    TextView mDocName;
    @Bind(R.id.doc_job)
    TextView mDocJob;
    @Bind(R.id.doc_hospital)
    TextView mDocHospital;
    @Bind(R.id.hospital_level)
    TextView mHosLevel;
    @Bind(R.id.doc_subject)
    TextView docSubject;
    @Bind(R.id.doc_info_layout)
    LinearLayout mDocInfoLayout;

    /**
     * Read from the "qid" extra. When it is empty, no order request is made and the page keeps its
     * layout defaults.
     */
    private String questionId;
    /**
     * Created on the first fetch and reused for later ones.
     */
    private ResponseCallback responseCallback;
    /**
     * Filled only by updateDetailModel. Its generic field names do not match their contents, as
     * the mapping in that method shows.
     */
    QuestionInfo questionDetail;
    private LoginModel loginModel;
    /**
     * Pay type codes: 1 for WeChat and 2 for Alipay. selectedPayType starts at 0, and with that
     * value the pay button saves the order data but starts no payment.
     */
    private int PAY_TYPE_WECHAT = 1;
    private int PAY_TYPE_ALIPAY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_question);
        ButterKnife.bind(this);
        loginModel = UserSession.getInstance().getLoginModel();
        mTitlebarTimedPromotions.setTitleText("订单页");
        mTitlebarTimedPromotions.setRightBtnVisibility(View.INVISIBLE);
        Bundle extras = getIntent().getExtras();
        questionId = (String) extras.get("qid");
        if (!TextUtils.isEmpty(questionId)) {
            fetchOrderDetail();
        }
    }

    /**
     * 选中的支付方式
     */
    private int selectedPayType = 0;

    /**
     * 获取订单详情
     */
    private void fetchOrderDetail() {
        // The loading dialog is shown before the request, and the lazily created listener gets
        // this activity.
        showDialog();
        if (responseCallback == null) {
            responseCallback = new QuestionDetailForPayResponseListener(this);
        }
        XywyApiRequests.getOrderDetail(questionId, responseCallback, null);
    }

    /**
     * 选择支付方式
     *
     * @param payType
     */
    private void selectPayType(int payType) {
        // Marks one icon selected and the other unselected. Any other code leaves both icons as
        // they are but is still stored in selectedPayType.
        if (payType == PAY_TYPE_WECHAT) {
            mPayTypeImg.setImageResource(R.drawable.icon_pay_selected);
            mAliPayTypeLogo.setImageResource(R.drawable.icon_pay_unselected);
        } else if (payType == PAY_TYPE_ALIPAY) {
            mAliPayTypeLogo.setImageResource(R.drawable.icon_pay_selected);
            mPayTypeImg.setImageResource(R.drawable.icon_pay_unselected);
        }
        selectedPayType = payType;
    }

    /**
     * Copies the amount into reward money, the order id into question id and the description into
     * question describe. Concatenating with "" turns a null amount or order id into the text
     * "null".
     */
    private void saveRewardInfo() {
        RewardModel.getInstance().setRewardMoney("" + questionDetail.getImageUrl());
        RewardModel.getInstance().setQuestionId("" + questionDetail.getContent());
        RewardModel.getInstance().setQuestionDescribe(questionDetail.getTime());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_type_img:
                selectPayType(PAY_TYPE_WECHAT);
                break;
            case R.id.aliPayTypeImg:
                selectPayType(PAY_TYPE_ALIPAY);
                break;
            case R.id.btn_review_pay:
                AnalyticsHelper.trackEvent(this, "b_my_grzx_wdwd_ddy_qzf");

                // Runs before the channel choice because payByChannel reads the order id back from
                // RewardModel. Alipay is passed as channel 0 and WeChat as channel 1.
                saveRewardInfo();
                // 支付宝
                if (selectedPayType == PAY_TYPE_ALIPAY) {
                    AskPayLauncher.payByChannel(this, RewardModel.getInstance().getQuestionId(), 0);
                } else if (selectedPayType == PAY_TYPE_WECHAT) {
                    // 微信
                    AskPayLauncher.payByChannel(this, RewardModel.getInstance().getQuestionId(), 1);
                }

                break;
            // Expands the description by raising the line limit to 100, sets the full text again
            // and hides the expand link so it is used once.
            case R.id.item_spread_tv:
                mContentTv.setMaxLines(100);
                mContentTv.setText(questionDetail.getTime());
                mSxpendTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setStatistical() {
        statistical = "p_PayQA_detail";
    }

    /**
     * @description 绑定、初始化数据、事件
     */
    void bindDetailPage(QuestionInfo questionDetail) {
        // Listeners are attached only here, so taps on the pay button, the expand link or the pay
        // icons do nothing until the detail has been bound.
        mPayTv.setOnClickListener(this);
        mSxpendTv.setOnClickListener(this);
        mAliPayTypeLogo.setOnClickListener(this);
        mAliPayTypeLogo.setOnClickListener(this);
        mPayTypeImg.setOnClickListener(this);
        // 金额
        if (questionDetail.getImageUrl() != null) {
            mMoneyTv.setText(questionDetail.getImageUrl() + "元");
        }
        // 时间
        if (questionDetail.getAuthor() != null) {
            mTimeTv.setText(questionDetail.getAuthor());
        }
        // 订单号
        if (questionDetail.getContent() != null) {
            mOrderNum.setText(questionDetail.getContent());
        }
        // 内容
        mTitleTv.setVisibility(View.GONE);
        if (questionDetail.getTime() != null) {
            mContentTv.setText(questionDetail.getTime());
        }
        if (questionDetail.getImageUrl() != null) {
            mMoneyConfirTv.setText("￥" + questionDetail.getImageUrl() + "元");
        }

            // 支付宝
            if ("alipay".equals(RewardModel.getInstance().getPayment())) {
                selectPayType(PAY_TYPE_ALIPAY);

            } else if // 微信支付
                    ("wechat".equals(RewardModel.getInstance().getPayment())) {
                selectPayType(PAY_TYPE_WECHAT);
            }
        // 医生数据填充
        mDocInfoLayout.setVisibility(View.VISIBLE);
        if (questionDetail.getSummary() != null) {
            ImageDisplayHelper.getInstance().displayDefault(questionDetail.getSummary(), mDocHead);
        }

        if (questionDetail.getPrice() != null) {
            mDocName.setText(questionDetail.getPrice());
        }
        if (questionDetail.getExtra() != null) {
            mDocJob.setText(questionDetail.getExtra());
        }
        if (questionDetail.getType() != null) {
            mDocHospital.setText(questionDetail.getType());
        }
        if (questionDetail.getNote() != null) {
            mHosLevel.setText(questionDetail.getNote());
        }
        if (questionDetail.getLabel() != null) {
            docSubject.setText(questionDetail.getLabel());
        }
    }

    /**
     * The QuestionInfo is created once and kept across calls. A later response missing a section
     * leaves the earlier values in place. A null data object also skips the doctor section,
     * because doctorinfoBean is then null.
     */
    void updateDetailModel(OrderDetail1720Entity orderModel) {
        if(questionDetail == null){
            questionDetail = new QuestionInfo();
        }
        OrderDetail1720Entity.DataBean orderDetailModel = orderModel.getData();
        OrderDetail1720Entity.DataBean.DoctorinfoBean doctorinfoBean = orderDetailModel != null ? orderDetailModel.getDoctorinfo() : null;
        if (orderDetailModel != null) {
            questionDetail.setTitle(orderDetailModel.getQid());
            questionDetail.setContent(orderDetailModel.getOrder_id());//订单id
            questionDetail.setImageUrl(orderDetailModel.getAmount());//金额
            questionDetail.setAuthor(orderDetailModel.getCreated_at());//时间
               // Reads the same data object as orderDetailModel a second time, so it relies on the
               // null check just above.
               questionDetail.setTime(orderModel.getData().getQuestion());//问答描述
        }

        if(doctorinfoBean != null){
            questionDetail.setSummary(doctorinfoBean.getPhoto());//头像
            questionDetail.setPrice(doctorinfoBean.getName());//名字
            questionDetail.setType(doctorinfoBean.getHsptName());//医院
            questionDetail.setNote(doctorinfoBean.getHsptRage());//医院等级
            questionDetail.setExtra(doctorinfoBean.getJobTitleName());//职称
            questionDetail.setLabel(doctorinfoBean.getDepaPname());//科室
        }
    }

    /**
     * Opens the order page with only the question id. Everything else is loaded from the server.
     */
    public static void start(Activity activity, String qid) {
        Intent intent = new Intent();
        intent.putExtra("qid", qid);
        intent.setClass(activity, QuestionDetailForPayActivityNew.class);
        activity.startActivity(intent);
    }
}
