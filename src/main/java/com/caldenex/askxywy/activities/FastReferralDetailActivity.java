/*
 * Shows the details of one fast-referral order, loaded from either the referral-detail service or
 * the booking-detail service. onCreate binds the views, reads the plus and nplus ids from the
 * launching intent, wires the listeners and calls loadData, which picks the service by whether a
 * plus id exists. The response callbacks store the returned entity, render it with fillDetail and
 * switch from the loading view to the content. A rejected referral response with code 10377 that
 * carries a plus id is redirected to the booking service. The cancel and certificate callbacks
 * patch the stored entity's state, report the change to the caller through setResult and render
 * again with fillDetail.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.fragments.FastReferralFragment;
import com.caldenex.askxywy.model.entity.BookingDetailEntity;
import com.caldenex.askxywy.model.entity.BookingDetailPlusGetEntity;
import com.caldenex.askxywy.model.entity.FastDetailsEntity;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.TextUtil;
import com.caldenex.askxywy.views.NewOverScrollView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * 快速转诊订单详情页面
 */
public class FastReferralDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call, so no method
     * here may run earlier. The load-failure group is shown by showErrorView and hidden by the
     * loading and success views.
     */
    @Bind(R.id.loadFailedImageview)
    ImageView loadFailedImageview;
    @Bind(R.id.loadFailedText)
    TextView loadFailedText;
    @Bind(R.id.retry_bt)
    Button reload;
    @Bind(R.id.loadFailedView)
    LinearLayout loadFailedView;
    @Bind(R.id.mDetailStateImg)
    ImageView mDetailStateImg;
    @Bind(R.id.mDetailStateTv)
    TextView mDetailStateTv;
    @Bind(R.id.llImgContent)
    LinearLayout llImgContent;
    @Bind(R.id.mDetailOrderUsernbame)
    TextView mDetailOrderUsernbame;
    @Bind(R.id.mDetailOrderPhone)
    TextView mDetailOrderPhone;
    @Bind(R.id.mDetailOrderIdcard)
    TextView mDetailOrderIdcard;
    @Bind(R.id.mDetailDoctorTime)
    TextView mDetailDoctorTime;
    @Bind(R.id.mDetailDoctorOrderId)
    TextView mDetailDoctorOrderId;
    @Bind(R.id.MsgContent)
    LinearLayout MsgContent;
    @Bind(R.id.mDetailOrderRemind)
    TextView mDetailOrderRemind;
    @Bind(R.id.mDetailOrderVoucher)
    TextView mDetailOrderVoucher;
    @Bind(R.id.mDetailTitle)
    TitleViewWithBack mDetailTitle;
    /**
     * Scroll container that holds the whole detail. It is hidden while loading or on error, and
     * only showSuccessView makes it visible.
     */
    @Bind(R.id.ll_contnet)
    NewOverScrollView llContnet;
    @Bind(R.id.ll_booking_numbers)
    LinearLayout llBookingNumbers;
    @Bind(R.id.detail_treatment_area)
    TextView detailTreatmentArea;
    @Bind(R.id.ll_treatment_area)
    LinearLayout llTreatmentArea;
    @Bind(R.id.ll_booking_time)
    LinearLayout llBookingTime;
    @Bind(R.id.detail_depart)
    TextView detailDepart;
    @Bind(R.id.detail_ill)
    TextView detailIll;
    @Bind(R.id.detail_hint)
    TextView detailHint;

    // plus_id
    String plusId;
    //nplus_id
    String nplusId;

    //转诊列表点击的position
    private String listPosition;

    //判断预约是否取消 （0/1）
    int isCancelled = 0;
    //转诊详情
    private FastReferralDetailActivity.FastDetailsCallback fastDetailsCallback;
    //预约详情
    private FastReferralDetailActivity.BookingDetailCallback bookingDetailCallback;


    //取消预约
    CancelBookingCallback cancelBookingCallback;
    //领取转诊凭证
    private ReceiveCertificateCallback receiveCertificateCallback;

    //转诊详情数据
    private FastDetailsEntity fastDetailsEntity;
    //预约详情数据
    private BookingDetailEntity bookingDetailEntity;


    // 400电话
    String hotlinePhone = "4000000000";
    // 0-转诊详情，1-预约详情
    private int detailType = 0;

    @Override
    protected void onResume() {
        super.onResume();
    }

    //数据初始化
    public void initData() {
        //获取传过来的数据
        Intent intent = getIntent();
        // A missing intent or missing extras leave the ids null. The checks below turn them into
        // empty strings, so loadData and the requests always receive non-null ids. listPosition
        // gets no such default and is passed back unchanged, even as null.
        if (intent != null) {
            plusId = intent.getStringExtra("plus_id");

            nplusId = intent.getStringExtra("nplus_id");

            listPosition = intent.getStringExtra("position");

        }

        if (plusId == null) {
            plusId = "";
        }
        if (nplusId == null) {
            nplusId = "";
        }

        // The right button stays hidden until showSuccessView makes it visible; updateRightButton
        // fills its text once data has been rendered.
        mDetailTitle.setTitleText("订单详情");
        mDetailTitle.setRightBtnText("");
        mDetailTitle.setRightBtnVisibility(View.GONE);

        //取消预约
        cancelBookingCallback = new CancelBookingCallback();
        //领取转诊凭证
        receiveCertificateCallback = new ReceiveCertificateCallback();

        //标题栏右按钮的点击事件处理
        mDetailTitle.setRightButtonListener(new FastReferralDetailClickListener(this));
    }

    //控件注册监听事件
    public void bindListeners() {
        // Both listeners route to onClick, which dispatches on the view id.
        reload.setOnClickListener(this);
        mDetailOrderVoucher.setOnClickListener(this);//领取转诊凭证
    }

    //页面信息填充
    public void fillDetail() {
        // detailType picks which stored entity to render: 0 reads fastDetailsEntity and 1 reads
        // bookingDetailEntity. A callback must have stored that entity first, because it is
        // dereferenced directly. If its data object is null, nothing on the page changes.
        if (detailType == 0) {
            //转诊订单详情
            FastDetailsEntity.DataEntity data = fastDetailsEntity.getData();
            if (data != null) {
                //订单编号
                mDetailDoctorOrderId.setText(data.getNplus_id());
                //就诊地区
                detailTreatmentArea.setText(data.getProvince() + " " + data.getCity());
                //科室
                if (TextUtils.isEmpty(data.getSpeciality2_name())) {
                    detailDepart.setText("无");
                } else {
                    detailDepart.setText(data.getSpeciality2_name());
                }
                //病情简述
                detailIll.setText(data.getIll());
                //用户名字
                mDetailOrderUsernbame.setText(data.getUser_name());
                //用户的身份证
                mDetailOrderIdcard.setText(TextUtil.maskText(2, 4, data.getIdCard()));
                //用户的手机号码
                mDetailOrderPhone.setText(TextUtil.maskText(3, 3, data.getPhone()));
                //状态显示
                switch (data.getState()) {
                    // Start and end times arrive as seconds since the epoch, held in strings, and
                    // are multiplied by 1000 to get milliseconds; for example "1600" becomes
                    // 1600000. Both must be numeric, because Long.valueOf throws
                    // NumberFormatException otherwise. When either one is empty, a status word
                    // replaces the date range. A null state throws NullPointerException from the
                    // String switch, and unlisted states leave the status text and image
                    // unchanged.
                    case "1":
                        mDetailStateTv.setText("等待审核");
                        mDetailStateImg.setBackgroundResource(R.drawable.waiting_for_clinic);
                        if (!TextUtils.isEmpty(data.getStart_time()) && !TextUtils.isEmpty(data.getEnd_time())) {
                            String start_time = DateUtil.formatDate("yyyy年MM月dd日", Long.valueOf(data.getStart_time()) * 1000);
                            String end_time = DateUtil.formatDate("yyyy年MM月dd日", Long.valueOf(data.getEnd_time()) * 1000);
                            mDetailDoctorTime.setText(start_time + "-" + end_time);
                        } else {
                            mDetailDoctorTime.setText("待审核");
                        }
                        break;
                    // States 3 and 4 set isCancelled to 1, which updateRightButton turns into the
                    // contact-service button. Nothing in this class sets it back to 0, so every
                    // later render keeps the contact button.
                    case "3":
                        mDetailStateTv.setText("审核未通过");
                        mDetailStateImg.setBackgroundResource(R.drawable.cancel);
                        isCancelled = 1;
                        if (!TextUtils.isEmpty(data.getStart_time()) && !TextUtils.isEmpty(data.getEnd_time())) {
                            String start_time = DateUtil.formatDate("yyyy年MM月dd日", Long.valueOf(data.getStart_time()) * 1000);
                            String end_time = DateUtil.formatDate("yyyy年MM月dd日", Long.valueOf(data.getEnd_time()) * 1000);
                            mDetailDoctorTime.setText(start_time + "-" + end_time);
                        } else {
                            mDetailDoctorTime.setText("审核未通过");
                        }
                        break;
                    case "4":
                        mDetailStateTv.setText("预约已取消");
                        mDetailStateImg.setBackgroundResource(R.drawable.cancel);
                        isCancelled = 1;
                        if (!TextUtils.isEmpty(data.getStart_time()) && !TextUtils.isEmpty(data.getEnd_time())) {
                            String start_time = DateUtil.formatDate("yyyy年MM月dd日",Long.valueOf(data.getStart_time()) * 1000);
                            String end_time = DateUtil.formatDate("yyyy年MM月dd日",Long.valueOf(data.getEnd_time()) * 1000);;
                            mDetailDoctorTime.setText(start_time + "-" + end_time);
                        } else {
                            mDetailDoctorTime.setText("已取消");
                        }
                        break;
                }
                //不在这里显示是否能就诊
                detailHint.setVisibility(View.GONE);
                //取消显示领取凭证按钮
                mDetailOrderRemind.setVisibility(View.GONE);
                // In the referral branch the hint, the reminder and the certificate button are
                // hidden whatever the state is.
                mDetailOrderVoucher.setVisibility(View.GONE);
                // Runs after the state switch so the button text reflects any isCancelled change
                // made above.
                updateRightButton();
            }
        } else {
            // Booking data carries a ready-made visit date string in todate, so this branch
            // converts no timestamps.
            BookingDetailEntity.DataEntity data = bookingDetailEntity.getData();
            if (data != null) {
                mDetailDoctorOrderId.setText(data.getPlus_id());
                //就诊地区
                detailTreatmentArea.setText(data.getProvince() + " " + data.getCity());
                //就诊时间
                mDetailDoctorTime.setText(data.getTodate());
                //科室
                if (TextUtils.isEmpty(data.getDepart())) {
                    detailDepart.setText("无");
                } else {
                    detailDepart.setText(data.getDepart());
                }
                //病情简述
                detailIll.setText(data.getIll());
                //用户名字
                mDetailOrderUsernbame.setText(data.getUname());
                //用户的手机号码
                mDetailOrderPhone.setText(TextUtil.maskText(3, 3, data.getMovephone()));
                //用户的身份证号
                mDetailOrderIdcard.setText(TextUtil.maskText(2, 4, data.getPapersnum()));

                // showInfo decides whether the hint, the reminder and the certificate button may
                // appear. States 3, 4 and 10 clear it; states 1 and 2, and any unlisted value,
                // leave it true.
                boolean showInfo = true;

                // A null state throws NullPointerException from the String switch, and unlisted
                // values change neither the status text nor the image.
                switch (data.getState()) {
                    case "1":
                        mDetailStateTv.setText("等待审核");
                        mDetailStateImg.setBackgroundResource(R.drawable.waiting_for_clinic);
                        break;
                    case "2":
                        mDetailStateTv.setText("等待就诊");
                        mDetailStateImg.setBackgroundResource(R.drawable.waiting_for_clinic);
                        break;
                    case "3":
                        mDetailStateTv.setText("审核未通过");
                        mDetailStateImg.setBackgroundResource(R.drawable.cancel);
                        isCancelled = 1;
                        showInfo = false;
                        break;
                    case "4":
                        mDetailStateTv.setText("预约已取消");
                        mDetailStateImg.setBackgroundResource(R.drawable.cancel);
                        isCancelled = 1;
                        showInfo = false;
                        break;
                    // State 10 also sets isCancelled, so a finished visit offers contact instead
                    // of cancellation, just as a rejected or cancelled booking does.
                    case "10":
                        mDetailStateTv.setText("就诊结束");
                        mDetailStateImg.setBackgroundResource(R.drawable.waiting_for_clinic);
                        isCancelled = 1;
                        showInfo = false;
                        break;
                }

                if (showInfo) {
                    // is_get drives the certificate area. Value 1 shows the hint, the reminder and
                    // a clickable button. Value 2 keeps only the hint. Values 3 and 4 show
                    // everything but grey the button out and make it unclickable. Any other value
                    // leaves visibility as it was.
                    switch (data.getIs_get()) {
                        case "1": // 未领取凭证
                            detailHint.setVisibility(View.VISIBLE);
                            mDetailOrderRemind.setVisibility(View.VISIBLE);
                            mDetailOrderVoucher.setVisibility(View.VISIBLE);

                            break;
                        case "2": // 已领取凭证
                            detailHint.setVisibility(View.VISIBLE);
                            mDetailOrderRemind.setVisibility(View.GONE);
                            mDetailOrderVoucher.setVisibility(View.GONE);
                            break;
                        case "3": // 凭证已过期
                        case "4": // 未领取凭证已过期
                            detailHint.setVisibility(View.VISIBLE);
                            mDetailOrderRemind.setVisibility(View.VISIBLE);
                            mDetailOrderVoucher.setVisibility(View.VISIBLE);
                            mDetailOrderVoucher.setTextColor(getResources().getColor(R.color.text_4));
                            // This call follows setOnClickListener in bindListeners, which had
                            // made the view clickable. Clearing clickability here stops onClick
                            // from sending the certificate request for these is_get values.
                            mDetailOrderVoucher.setClickable(false);
                            break;
                    }
                } else {
                    detailHint.setVisibility(View.GONE);
                    mDetailOrderRemind.setVisibility(View.GONE);
                    mDetailOrderVoucher.setVisibility(View.GONE);
                }
                // As in the referral branch, this runs after isCancelled may have changed, so the
                // button text matches the state just rendered.
                updateRightButton();
                // 有效期替换
                String canGetDate = DateUtils.formatDateWithZone(data.getCan_get_date());
                setRemindText(canGetDate);
            }
        }
    }

    /**
     * Builds two HTML strings with font colors and renders them through Html.fromHtml. The first
     * is a fixed hint asking the user to cancel at least one day ahead. The second is the
     * reminder, with canGetDate in red between grey text. The hint is rewritten on every booking
     * render, whatever its visibility.
     */
    public void setRemindText(String canGetDate) {
        StringBuffer hint = new StringBuffer()
                .append("<font color='#999999';>如果不能就诊，请</font>")
                .append("<font color='#f55c5b'>至少提前一天</font>")
                .append("<font color='#999999';>取消预约</font>");

        detailHint.setText(Html.fromHtml(hint.toString()));
        //温馨提示：请您在有效期期间，点击此处“领取转诊凭证”按钮，获取短信凭证，在指定地点领取转诊单就诊。
        StringBuffer remind = new StringBuffer()
                .append("<font color='#666666';>温馨提示：请您在</font>")
                .append("<font color='#f55c5b'>" + canGetDate + "</font>")
                .append("<font color='#666666';>期间，点击此处“领取转诊凭证”按钮，获取短信凭证，在指定地点领取转诊单就诊</font>");

        mDetailOrderRemind.setText(Html.fromHtml(remind.toString()));
    }

    // 根据预约是否已取消，更新标题栏右侧按钮文字。
    public void updateRightButton() {
        //0表示没有被取消，显示取消预约，1表示已经被取消，请显示联系客服
        if (isCancelled == 0) {
            mDetailTitle.setRightBtnText("取消预约");

        } else {
            mDetailTitle.setRightBtnText("联系客服");
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Retry repeats loadData. The voucher button sends the
        // certificate request for plusId, whose answer arrives in ReceiveCertificateCallback. The
        // back id finishes the activity.
        switch (v.getId()) {
            case R.id.back_button:
                this.finish();
                break;
            case R.id.retry_bt:
                loadData();
                break;
            case R.id.mDetailOrderVoucher:      //领取转诊凭证
                XywyApiRequests.getPlusDetailGet(plusId, receiveCertificateCallback, DatabaseRequestType.Booking_Detail);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must be set before ButterKnife.bind can find views,
        // initData uses the bound mDetailTitle, and initData must set plusId before loadData reads
        // it.
        setContentView(R.layout.activity_fast_referral_detail);
        ButterKnife.bind(this);
        initData();
        //注册监听事件
        bindListeners();
        //加载数据
        loadData();
    }

    /**
     * detailType is recomputed from plusId on every call, so once a 10377 redirect has filled
     * plusId, a retry goes straight to the booking service. Each callback object is created once
     * and reused for later requests. Without a network connection no request is sent and the error
     * view appears at once.
     */
    private void loadData() {

        // 优先判断是否传进来了 plus_id 有 plus_id 用 预约详情接口，没有时使用转诊详情接口并返回 plus_id 后再使用预约详情接口。
        Boolean showDuiaog = false;
        // 判断是使用转诊详情，还是预约详情的接口。1-预约详情，0-转诊详情
        detailType = (plusId != null && !"".equals(plusId)) ? 1 : 0;

        // 判断有无网络
        if (CookieHelper.isNetworkAvailable(this)) {
            // 判断 显示 请求转诊或预约的详情页。
            showLoadingView();

            if (detailType == 0) {
                //转诊列表数据
                if (fastDetailsCallback == null) {
                    fastDetailsCallback = new FastReferralDetailActivity.FastDetailsCallback();
                }

                XywyApiRequests.getFastDetails(plusId, nplusId, fastDetailsCallback, showDuiaog);

            } else {
                if (bookingDetailCallback == null) {
                    //预约详情
                    bookingDetailCallback = new BookingDetailCallback();
                }

                XywyApiRequests.getPlusDetailWithNplus(plusId, nplusId, bookingDetailCallback, showDuiaog);

            }
        } else {
            // 显示 缺省页, 重新加载
            showErrorView();
        }


    }


    @Override
    public void setStatistical() {
    }


    @Override
    public void showErrorView() {
        super.showErrorView();
        // The finishing check keeps a late response from touching the views of a closing activity.
        // Network availability is checked again here: with a connection the failure reads as a
        // load error, without one as no network.
        if (FastReferralDetailActivity.this.isFinishing()) {
            return;
        }
        llContnet.setVisibility(View.GONE);
        TextView tv = (TextView) loadFailedView.findViewById(R.id.loadFailedText);
        ImageView iv = (ImageView) loadFailedView.findViewById(R.id.loadFailedImageview);
        if (CookieHelper.isNetworkAvailable(FastReferralDetailActivity.this)) {
            iv.setBackgroundResource(R.drawable.net_failure);
            tv.setText(R.string.drugbox_load_error);
        } else {
            iv.setBackgroundResource(R.drawable.network_failure);
            tv.setText(R.string.coupon_nonetwork);
        }
        loadFailedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
        // Also hides the certificate button, so a button from an earlier render is not visible
        // while loading; fillDetail decides again whether to show it.
        mDetailOrderVoucher.setVisibility(View.GONE);
        llContnet.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.GONE);
    }


    /**
     * 显示成功页面
     */
    @Override
    public void showSuccessView() {
        super.showSuccessView();
        if (FastReferralDetailActivity.this.isFinishing()) {
            return;
        }
        // This is the only place the right title button becomes visible, and it runs after
        // fillDetail has set its text.
        mDetailTitle.setRightBtnVisibility(View.VISIBLE);
        llContnet.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.GONE);
    }

    /* *
     * 转诊详情接口的返回数据的处理。
     */
    class FastDetailsCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData baseData) {
            // A rejected response with code 10377 and a plus id in its data is treated as a
            // redirect: plusId is stored, detailType becomes 1, and the booking request is sent
            // with the same nplus id while the loading view stays up. Any other rejection shows
            // the error view. On acceptance the entity is stored before fillDetail, which reads
            // it, and then the content is shown.
            if (!RequestBuilder.checkResponse(FastReferralDetailActivity.this, baseData, false)) {
                if (baseData.getCode() == 10377) {
                    FastDetailsEntity detailEntity = (FastDetailsEntity) baseData.getData();
                    if (detailEntity != null && detailEntity.getData() != null) {
                        // 使用返回的plus_id和接口请求预约详情。
                        plusId = detailEntity.getData().getPlus_id();
                        detailType = 1;
                        if (bookingDetailCallback == null) {
                            bookingDetailCallback = new BookingDetailCallback();
                        }
                        XywyApiRequests.getPlusDetailWithNplus(plusId, nplusId, bookingDetailCallback, false);
                    } else {
                        showErrorView();
                    }
                } else {
                    showErrorView();
                }
            } else {
                fastDetailsEntity = (FastDetailsEntity) baseData.getData();

                fillDetail();
                showSuccessView();
            }

        }
    }

    /* *
     * 预约详情接口的返回数据的处理。
     */
    class BookingDetailCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData baseData) {
            // On acceptance bookingDetailEntity is stored before fillDetail runs. detailType is 1
            // on every path that sends this request, so fillDetail reads exactly this field.
            if (!RequestBuilder.checkResponse(FastReferralDetailActivity.this, baseData, false)) {
                showErrorView();
            } else {
                bookingDetailEntity = (BookingDetailEntity) baseData.getData();
                fillDetail();
                showSuccessView();
            }

        }
    }

    /* *
     * 取消预约
     */
    class CancelBookingCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData baseData) {
            if (baseData != null) {
                if (!RequestBuilder.checkResponse(FastReferralDetailActivity.this, baseData, false)) {
                    // Intermediate responses return silently; only a final rejection shows the
                    // failure toast.
                    if (baseData.isIntermediate()) {
                        return;
                    }
                    showToast("取消预约失败");
                } else {
                    BookingDetailPlusGetEntity result = (BookingDetailPlusGetEntity) baseData.getData();
                    // Payload code 10000 is the success case. The caller receives isChange "1000"
                    // and the list position under result code 1000. The stored state then becomes
                    // "4", so fillDetail shows the cancelled text, sets isCancelled to 1 and turns
                    // the right button into the contact-service button.
                    if (result != null && result.getCode() == 10000) {
                        showToast("成功取消预约");
                        Intent intent = new Intent();
                        intent.putExtra("isChange", "1000");
                        intent.putExtra("position", listPosition);
                        setResult(1000, intent);

                        // 取消预约后修改预定状态为预约已经取消，并且更新显示内容。
                        if (detailType == 0) {
                            // The entity for the current detailType must already hold data, since
                            // getData() is dereferenced without a check.
                            fastDetailsEntity.getData().setState("4");
                        } else {
                            bookingDetailEntity.getData().setState("4");
                        }
                        fillDetail();
                    }
                }
            }

        }
    }

    /* *
     * 领取转诊凭证
     */
    class ReceiveCertificateCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData baseData) {
            if (baseData != null) {
                if (!RequestBuilder.checkResponse(FastReferralDetailActivity.this, baseData, false)) {
                    // Intermediate responses return silently, as in the cancel callback; only a
                    // final rejection shows the retry toast.
                    if (baseData.isIntermediate()) {
                        return;
                    }
                    showToast("转诊凭证领取失败，请稍后重试");
                } else {
                    BookingDetailPlusGetEntity result = (BookingDetailPlusGetEntity) baseData.getData();
                    // Success reports isChange "2000" under the same result code 1000. For a
                    // booking, state "2" and is_get "2" make fillDetail show the waiting text,
                    // keep the hint and hide the reminder and the certificate button. For a
                    // referral, state "2" matches no case in that branch, so the status text and
                    // image stay as they were.
                    if (result != null && result.getCode() == 10000) {
                        showToast("转诊凭证领取成功");
                        Intent intent = new Intent();
                        intent.putExtra("isChange", "2000");
                        intent.putExtra("position", listPosition);
                        setResult(1000, intent);
                        //领取成功后更新状态并刷新显示
                        if (detailType == 0) {
                            fastDetailsEntity.getData().setState("2");
                        } else {
                            bookingDetailEntity.getData().setState("2");
                            bookingDetailEntity.getData().setIs_get("2");
                        }
                        fillDetail();
                    }
                }

            }

        }
    }

    /**
     * 启动转诊列表详情
     */
    public static void start(Activity context, FastReferralFragment fragment, String plusId, String nplusId,
                             int position) {
        // position travels as a string, which initData reads back and both action callbacks return
        // in their result intent. Starting through the fragment with request code 1 sends the
        // setResult data to the fragment's onActivityResult.
        Intent intent = new Intent(context, FastReferralDetailActivity.class);
        intent.putExtra("plus_id", plusId);
        intent.putExtra("nplus_id", nplusId);
        intent.putExtra("position", position + "");
        fragment.startActivityForResult(intent, 1);

    }

}
