/*
 * Shows one referral booking's details, lets the user cancel it or claim its appointment voucher,
 * and reports changes back to the fragment that opened it. launchForResult packs the booking id
 * and list position into the intent. onCreate binds views, initViews reads both extras, and
 * requestDetail then asks ApiRequests for the detail with a callback holding this activity.
 * showBookingDetail fills the screen from the response. The cancel and claim actions send further
 * requests whose success and failure handlers update the views and set a result carrying the
 * position.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.fragments.BookingReferralFragment;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.listener.ResultCallback;
import com.caldenex.askxywy.model.entity.BookingDetailEntity;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.DateUtils;

public class BookingReferralDetailActivity extends BaseActivity implements ResultCallback, View.OnClickListener {
    @Bind(R.id.reload)
    Button reload;
    @Bind(R.id.detail_stateImg)
    ImageView detailStateImg;
    @Bind(R.id.detail_stateTv)
    TextView detailStateTv;
    @Bind(R.id.booking_pz_get)
    TextView bookingPzGet;
    @Bind(R.id.ib_activity_close)
    ImageButton titleBack;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.cancel_booking_btn)
    TextView cancelBookingBtn;

    @Bind(R.id.load_failed_imageview)
    ImageView loadFailedImageview;
    @Bind(R.id.load_failed_text)
    TextView loadFailedText;
    @Bind(R.id.load_failed_view)
    LinearLayout loadFailedView;
    @Bind(R.id.colortv_detail)
    TextView colortv_detail;

    @Bind(R.id.detail_orderNum)//预约号
    TextView detailOrderNum;
    @Bind(R.id.detail_time)//预约时间
    TextView detailTime;
    @Bind(R.id.detail_hospital)//医院
    TextView detailHospital;
    @Bind(R.id.detail_departments)//科室
    TextView detailDepartments;
    @Bind(R.id.detail_type)//号类
    TextView detailType;
    @Bind(R.id.detail_position)//医师
    TextView detailPosition;
    @Bind(R.id.detail_pingzheng)//凭证地点
    TextView detailPingzheng;
    @Bind(R.id.detail_address)//详细地址
    TextView detailAddress;
    @Bind(R.id.detail_scrollview)
    ScrollView detailScrollview;
    @Bind(R.id.detail_card_header)//头像
    ImageView detailCardHeader;
    @Bind(R.id.detail_card_name)//名字
    TextView detailCardName;
    @Bind(R.id.detail_card_position)//级别
    TextView detailCardPosition;
    @Bind(R.id.detail_card_hospital)//医院
    TextView detailCardHospital;
    @Bind(R.id.detail_card_department)//科室
    TextView detailCardDepartment;
    @Bind(R.id.detail_card_speciality)//擅长
    TextView detailCardSpeciality;
    @Bind(R.id.detail_card_uname)
    TextView detailCardUname;//患者姓名
    @Bind(R.id.detail_card_phone)
    TextView detailCardPhone;//手机号
    @Bind(R.id.detail_card_id)
    TextView detailCardId;//证件号
    /**
     * Booking id from the intent extra. When it is null, every request method only shows a toast.
     */
    private String plusId;
    /**
     * List position, kept as the string it arrived as and returned unchanged in the result intent
     * so the caller can find the changed row.
     */
    private String position;

    /**
     * Left empty, so this screen does nothing in this hook.
     */
    @Override
    public void setStatistical() {

    }

    /**
     * Starts the screen through the fragment, so the fragment rather than the activity receives
     * the result under request code 1. position travels as text, e.g. 3 becomes "3", and initViews
     * reads it back with getStringExtra.
     */
    public static void launchForResult(Activity activity, BookingReferralFragment fragment, String plusId, int position) {
        Intent intent = new Intent(activity, BookingReferralDetailActivity.class);
        intent.putExtra("plus_id", plusId);
        intent.putExtra("position", position + "");
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_booking_record_detail);
        // Views must be bound before initViews, which sets text and listeners on them. initViews
        // must run before requestDetail, because it fills plusId; in the other order the request
        // would see null and only show a toast.
        ButterKnife.bind(this);
        initViews();
        requestDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the view fields are null. ApiRequests.logResult is then called once for each
        // of three request types.
        ButterKnife.unbind(this);
        ApiRequests.logResult(DatabaseRequestType.Booking_Detail);
        ApiRequests.logResult(DatabaseRequestType.BookingDetail_Getplus);
        ApiRequests.logResult(DatabaseRequestType.Booking_Detail_Cancel);//取消预约
    }

    /**
     * Asks for the booking's current detail with a new callback wrapping this activity.
     * onCancelSuccess calls this again to show the changed state.
     */
    public void requestDetail() {
        if (plusId != null) {
            ApiRequests.getPlusDetail(plusId, new BookingReferralDetailCallback(this), DatabaseRequestType.Booking_Detail);
        } else {
            showToast("网络连接异常");
        }
    }

    /**
     * The null check lets failure handlers call this even when no loading dialog exists.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.cancel();
    }


    /**
     * reload gets its own listener object, so onClick below never sees its id; the other three
     * clickable views share onClick.
     */
    public void initViews() {
        titleName.setText("订单详情");
        cancelBookingBtn.setOnClickListener(this);
        bookingPzGet.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        reload.setOnClickListener(new BookingReferralDetailButtonListener(this));
        Intent intent = getIntent();
        if (intent != null) {
            plusId = intent.getStringExtra("plus_id");
            position = intent.getStringExtra("position");
        }
    }

    /**
     * Builds a two-line coloured message with Html.fromHtml, grey text broken by red highlights,
     * and puts the given date into the second line in red. showBookingDetail calls it only for
     * state "1".
     */
    public void showGetDateHint(String date) {
        colortv_detail.setText(Html.fromHtml("<font color='#666666';>如果不能就诊，请</font>" +
                "<font color='#f65656'>至少提前一天</font>" +
                "<font color='#666666';>取消预约</font><br>" +
                "<font color='#666666';>温馨提示：请您在</font>" +
                "<font color='#f65656'>" + date + "</font>" +
                "<font color='#666666';>期间，点击此处“</font>" +
                "<font color='#f65656'>领取预约挂号凭证</font>" +
                "<font color='#666666';>”按钮，获取短信凭证，在指定地点领取转诊单就诊</font>"));
    }

    public void refreshDetail() {
        if (plusId != null) {
            ApiRequests.cancelPlusById(plusId, new BookingReferralDetailResponseCallback(this), DatabaseRequestType.Booking_Detail);
        } else {
            showToast("网络连接异常");
        }
    }

    /**
     * Sends the voucher claim request for plusId with its own callback, or only shows a toast when
     * plusId is null.
     */
    public void fetchReferralCertificate() {
        if (plusId != null) {
            ApiRequests.getPlusDetailGet(plusId, new BookingReferralDetailRefreshCallback(this), DatabaseRequestType.Booking_Detail);
        } else {
            showToast("网络连接异常");
        }
    }

    /**
     * 查询转诊单信息
     *
     * @param response BookingDetailEntity
     */
    public void showBookingDetail(Object response) {
        // The response is cast without a type check, so only a BookingDetailEntity may be passed.
        dismissLoadingDialog();
        BookingDetailEntity.DataEntity data = ((BookingDetailEntity) response).getData();
        // is_get decides the claim button. "1" shows it enabled at full opacity, "3" shows it
        // disabled at alpha 0.2, and any other value, null included, hides it. Both visible
        // branches set clickable and alpha, so a later call undoes an earlier dimming.
        if ("1".equals(data.getIs_get())) {
            bookingPzGet.setVisibility(View.VISIBLE);
            bookingPzGet.setClickable(true);
            bookingPzGet.setAlpha(1);
        } else if ("3".equals(data.getIs_get())) {
            bookingPzGet.setVisibility(View.VISIBLE);
            bookingPzGet.setClickable(false);
            bookingPzGet.setAlpha((float) 0.2);
        } else {
            bookingPzGet.setVisibility(View.GONE);
        }
        // State codes: "1" awaiting review with the claim-date hint, "2" awaiting visit, "5" visit
        // done, "4" cancelled, "10" visit ended. Any other code, null included, shows as
        // cancelled. Only "1" and "2" show the cancel button, and nothing here hides it again, so
        // onCancelSuccess hides it itself.
        if ("1".equals(data.getState())) {
            detailStateTv.setText("等待审核");
            detailStateImg.setBackgroundResource(R.drawable.order_wait_call);
            showGetDateHint(DateUtils.formatDateWithZone(data.getCan_get_date()));
            cancelBookingBtn.setVisibility(View.VISIBLE);
        } else if ("2".equals(data.getState())) {
            detailStateTv.setText("等待就诊");
            detailStateImg.setBackgroundResource(R.drawable.order_wait_call);
            cancelBookingBtn.setVisibility(View.VISIBLE);
        } else if ("5".equals(data.getState())) {
            detailStateTv.setText("成功就诊");
            detailStateImg.setBackgroundResource(R.drawable.order_success_call);
        } else if ("4".equals(data.getState())) {
            detailStateTv.setText("预约已取消");
            detailStateImg.setBackgroundResource(R.drawable.order_cancel_call);
        } else if ("10".equals(data.getState())) {
            detailStateTv.setText("就诊结束");
            detailStateImg.setBackgroundResource(R.drawable.order_wait_call);
        }
        else {
            detailStateTv.setText("预约已取消");
            detailStateImg.setBackgroundResource(R.drawable.order_cancel_call);
        }
        detailOrderNum.setText(data.getPlus_id());//预约号ID
        detailTime.setText(data.getTodate());//预约时间
        detailHospital.setText(data.getHopital());//医院
        detailDepartments.setText(data.getDepart());//科室
        detailType.setText(data.getPlus_type());//预约类型
        // Expert and title are joined by two spaces, e.g. "A" and "B" give "A  B".
        detailPosition.setText(data.getExpert() + "  " + data.getTitle());//预约专家
        detailPingzheng.setText(data.getAddress());//专家取号地点
        detailAddress.setText(data.getHospital_address());//医院所在地点
        //医生简介相关
        ImageDisplayHelper.getInstance().displayDefault(data.getExpert_pic(), detailCardHeader);//专家照片
        detailCardName.setText(data.getExpert());//专家姓名
        detailCardPosition.setText(data.getTitle());//专家职位
        detailCardHospital.setText(data.getHopital());//专家所在医院
        detailCardDepartment.setText(data.getDepart());//专家所在科室
        detailCardSpeciality.setText("擅长：" + data.getGoodat());//专家擅长
        detailCardUname.setText(data.getUname());
        detailCardPhone.setText(data.getMovephone());
        detailCardId.setText(data.getPapersnum());
    }

    /**
     * 取消预约 成功回调
     */
    public void onCancelSuccess(Object response) {
        showToast("成功取消预约");
        // The button is hidden right away, and requestDetail then reloads the detail so the state
        // and claim button reflect the cancellation.
        cancelBookingBtn.setVisibility(View.GONE);
        requestDetail();
        //把变更结果返回给调用方
        Intent data = new Intent();
        data.putExtra("isChange", "1000");
        data.putExtra("position", position);
        // The result code is 1000 for both cancel and claim; the caller tells them apart by
        // isChange, "1000" here and "2000" after a claim. setResult only stores the result, which
        // reaches the fragment when this activity finishes.
        setResult(1000, data);
    }

    /**
     * 领取挂号单 成功回调
     */
    public void onGetPlusSuccess(Object response) {
        showToast("预约挂号领取成功");
        //把变更结果返回给调用方
        Intent data = new Intent();
        data.putExtra("isChange", "2000");
        data.putExtra("position", position);
        // No reload follows a claim, so the button is dimmed and disabled here, matching the
        // is_get "3" look.
        bookingPzGet.setClickable(false);
        bookingPzGet.setAlpha((float) 0.2);
        setResult(1000, data);
    }

    /**
     * 预约挂号领取失败 回调
     */
    public void onGetPlusFailed(String errType) {
        // Both failure handlers close the loading dialog before showing the toast.
        dismissLoadingDialog();
        showErrorToast("预约挂号领取失败");
    }

    /**
     * 取消预约失败 回调
     */
    public void onCancelFailed(Object errType) {
        dismissLoadingDialog();
        showErrorToast("取消预约失败，请稍后重试");
    }

    public void showErrorToast(String msg) {
        // With no network available, the caller's message is replaced by a network hint, so a
        // cancel that fails offline shows the network text.
        if (!CookieHelper.isNetworkAvailable(this)) {
            showToast("检查网络连接设置");
        } else {
            showToast(msg);
        }
    }

    /**
     * Swaps the detail content for the load-failure panel.
     */
    public void showLoadFailed() {
        detailScrollview.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.booking_pz_get:
                fetchReferralCertificate();
                break;
            case R.id.cancel_booking_btn:
                // Cancel asks for confirmation first; both dialog listeners are created with this
                // activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                AlertDialog dialog = builder.setMessage("您确定要取消预约吗？")
                        .setPositiveButton("确定", new BookingReferralRetryClickListener(this))
                        .setNegativeButton("取消", new BookingReferralNoopClickListener(this)).create();
                dialog.show();
                break;
            case R.id.ib_activity_close:
                // The close icon just finishes, returning any result already set by a cancel or
                // claim.
                finish();
                break;
            default:
                break;
        }
    }
}
