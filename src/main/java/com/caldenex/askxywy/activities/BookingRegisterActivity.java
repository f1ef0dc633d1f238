/*
 * Runs a form for booking a doctor appointment: it loads the doctor's details, gathers patient
 * data and sends the booking. initViews parses the "did" intent extra into appointment, picks the
 * A or B layout and calls loadDoctor. DoctorCallback passes the result to onDoctorLoaded, which
 * fills the views and resultData and then opens the time selector. Tapping commit needs the
 * agreement to be toggled on first. After that, submit validates the form and calls either
 * verifyVipAccount, whose success path leads on to commitBooking, or commitBooking directly.
 * CommitCallback ends in onBookingSuccess, which opens the result screen, or in onBookingFailed.
 * onDestroy unbinds the views and cancels all three request types.
 */
package com.caldenex.askxywy.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.constant.RewardConstants;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.listener.ExtendedListener;
import com.caldenex.askxywy.model.entity.BookingCommitEntity;
import com.caldenex.askxywy.model.entity.BookingEntity;
import com.caldenex.askxywy.model.entity.SelectUserModel;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.presenter.model.BookingInfo;
import com.caldenex.askxywy.presenter.model.ResultData;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.TextUtil;
import com.caldenex.askxywy.views.EditTextCanClear;
import com.caldenex.askxywy.views.ListViewDialog;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.views.UserInfoView;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.LoginActivity;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingRegisterActivity extends BaseActivity implements
        View.OnClickListener, ExtendedListener {

    //请求码
    protected static final int IDCARD = 10001;
    /**
     * submit uses this request code when it sends a logged-out user to LoginActivity.
     * onActivityResult reloads the user info when it sees this code with RESULT_OK.
     */
    protected static final int LOGIN = 10002;

    /**
     * 医生头像
     */
    @Bind(R.id.booking_header)
    ImageView bookingHeader;
    /**
     * 医生名字
     */
    @Bind(R.id.booking_name)
    TextView bookingName;
    /**
     * 医生头衔
     */
    @Bind(R.id.booking_position)
    TextView bookingPosition;
    /**
     * 医生职位
     */
    @Bind(R.id.booking_title)
    TextView bookingTitle;

    /**
     * 医院
     */
    @Bind(R.id.booking_hospital)
    TextView bookingHospital;

    /**
     * 科室
     */
    @Bind(R.id.booking_departments)
    TextView bookingDepartments;

    /**
     * 时间标题
     */
    @Bind(R.id.booking_time)
    TextView bookingTime;
    /**
     * 时间选择
     */
    @Bind(R.id.edit_time)
    TextView editTime;
    /**
     * 预约类型标题
     */
    @Bind(R.id.booking_type)
    TextView bookingType;
    /**
     * 预约类型
     */
    @Bind(R.id.edit_type)
    TextView editType;
    /**
     * 被患者信息
     */
    @Bind(R.id.booking_get_ill)
    TextView bookingGetIll;
    /**
     * 患者疾病
     */
    @Bind(R.id.edit_ill)
    NoMenuEditText editIll;
    /**
     * 患者描述
     */
    @Bind(R.id.booking_ill_description)
    TextView bookingIllDescription;
    /**
     * 病情描述
     */
    @Bind(R.id.edit_description)
    NoMenuEditText editDescription;
    /**
     * 成员信息
     */
    @Bind(R.id.user_info_layout)
    UserInfoView userInfoView;

    /**
     * Used together with vipPassword in submit. When both are filled, the VIP code is verified
     * before the commit. When both are empty, the booking is committed directly. When only one is
     * filled, a toast names the empty one.
     */
    @Bind(R.id.vip_account)
    EditTextCanClear vipAccount;

    /**
     * Its trimmed text is sent as "pwd" in verifyVipAccount and again as "vip_pwd" in
     * commitBooking, but only after verification has succeeded.
     */
    @Bind(R.id.vip_password)
    EditTextCanClear vipPassword;

    /**
     * 挂号意向 标题
     */
    @Bind(R.id.booking_purpose)
    TextView bookingPurpose;
    /**
     * 诊断
     */
    @Bind(R.id.checkbox_zhenduan)
    CheckBox checkboxZhenduan;
    /**
     * 检查
     */
    @Bind(R.id.checkbox_diagnose)
    CheckBox checkboxDiagnose;
    /**
     * 治疗
     */
    @Bind(R.id.checkbox_treat)
    CheckBox checkboxTreat;
    /**
     * 挂号
     */
    @Bind(R.id.booking_commit)
    TextView bookingCommit;
    private RelativeLayout agreeLayout;

    /**
     * 时间选择弹框
     */
    private ListViewDialog scheduleDialog;
    /**
     * A click here reopens the time selector with whatever rdtimeList holds at that moment.
     */
    @Bind(R.id.dialog_time_select_re)
    RelativeLayout dialogTimeSelectRe;

    //A类
    @Bind(R.id.a_doctor_Layout)
    LinearLayout A_Doctor_Layout;
    //B类
    @Bind(R.id.b_doctor_Layout)
    RelativeLayout B_Doctor_Layout;

    /**
     * 加载失败布局
     */
    @Bind(R.id.load_failed_view)
    LinearLayout loadFailedView;

    /**
     * 主布局
     */
    @Bind(R.id.booking_register_scrollview)
    ScrollView bookingRegisterScrollview;

    /**
     * For an "a" doctor, commitBooking takes pdid and date from this entry when it is non-null,
     * and otherwise takes them from appointment.
     */
    BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity selectedSchedule;


    /**
     * 是否已勾选预约须知
     */
    private boolean agreed = false;

    /**
     * joinObjectives joins these tags with commas, keeping their order, to build the "objective"
     * request parameter.
     */
    List<String> objectiveTags = new ArrayList<>();

    /**
     * Holds the raw "did" extra. appointment is parsed from it.
     */
    private String appointmentJson;

    /**
     * Set to null when the JSON cannot be parsed. In that case loadDoctor sends no request, and no
     * layout choice is made.
     */
    private BookingInfo appointment;

    /**
     * 医生数据
     */
    private BookingEntity bookingInfo;

    /**
     * 排班
     */
    private List<BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity> rdtimeList;

    /**
     * 结果
     */
    private ResultData resultData;

    /**
     * 标签选择监听器
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new BookingRegisterCheckedChangeListener(this);

    /**
     * 返回键
     */
    @Bind(R.id.title_back)
    ImageButton titleBack;
    /**
     * 重新加载
     */
    @Bind(R.id.reload)
    Button reload;

    /**
     * A new instance is created for each doctor request. This field holds the latest one.
     */
    private DoctorCallback doctorCallback;

    private CommitCallback commitCallback;

    /**
     * submit captures these from the form before validating. commitBooking reads them as request
     * parameters, and onBookingSuccess puts patientName into the result.
     */
    public String phone;
    public String patientName;
    public String identityCard;
    public String illText;
    public String descriptionText;

    /**
     * A new instance is created for each verification.
     */
    private VipVerifyCallback verifyCallback;

    /**
     * Set to true only by verifyVip and reset by onVipLevelTooLow. commitBooking adds the VIP
     * credentials only while it is true, so a booking committed without verification carries no
     * VIP fields.
     */
    private boolean vipVerifying = false;


    /**
     * 取消所有请求
     */
    private void cancelRequests() {
        // Called from onDestroy so pending doctor, VIP verification and commit responses don't
        // reach views that unbind has already nulled.
        ApiRequests.cancelRequest(DatabaseRequestType.Booking_Commit);
        ApiRequests.cancelRequest(DatabaseRequestType.Booking_Commit_Vip_Verify);
        ApiRequests.cancelRequest(DatabaseRequestType.Booking_Doctor);
    }


    /**
     * 三种至少选择一种
     */
    public boolean isAnyCheckboxChecked() {
        return checkboxDiagnose.isChecked() || checkboxTreat.isChecked() || checkboxZhenduan.isChecked();
    }

    /**
     * 加载医生信息
     */
    public void loadDoctor() {
        // The loading dialog is shown before the appointment check. onDoctorLoaded or
        // onDoctorLoadFailed dismisses it once a response arrives.
        showLoading();
        // appointment is null when the activity was started without an intent or with unreadable
        // appointment JSON.
        if (appointment != null) {
            doctorCallback = new DoctorCallback();
            // The Booking_Doctor type tag is the one that cancelRequests uses to cancel this call.
            ApiRequests.getBookingDoctorDetail(appointment.getDocId(), doctorCallback, DatabaseRequestType
                    .Booking_Doctor);
        } else {
            showToast("医生id为空");
        }
    }


    /**
     * 显示加载失败布局
     */
    public void showLoadFailed() {
        // The null guard matters because unbind nulls these fields once the activity is destroyed.
        if (loadFailedView != null && bookingRegisterScrollview != null) {
            loadFailedView.setVisibility(View.VISIBLE);
            bookingRegisterScrollview.setVisibility(View.GONE);
        }
    }

    /**
     * 提交
     */
    public void submit() {
        // All form values are read first, so that commitBooking and onBookingSuccess use exactly
        // what was validated here.
        phone = userInfoView.getPhone();
        patientName = userInfoView.getName();
        identityCard = userInfoView.getIdentityCard();
        descriptionText = editDescription.getText().toString().trim();
        illText = editIll.getText().toString().trim();
        // The login check comes before any field check. A logged-out user goes to login without
        // being shown any validation messages.
        if (UserSession.getInstance().getLoginModel() == null){
            LoginActivity.launchForResult(this, LOGIN);
        }else if (TextUtils.isEmpty(phone)) {
            showToast(R.string.books_noplus);
        } else if (TextUtil.isInvalidPhone(phone)) {
            showToast(R.string.error_phone);
        } else if (TextUtils.isEmpty(patientName)) {
            showToast(R.string.books_noname);
        } else if (TextUtils.isEmpty(identityCard)) {
            showToast(R.string.books_nocard);
        } else if (TextUtils.isEmpty(illText)) {
            showToast(R.string.books_noill);
        } else if (TextUtils.isEmpty(descriptionText)) {
            showToast(R.string.books_nodescription);
        } else if (!isAnyCheckboxChecked()) {
            showToast(R.string.tip_no_goal);
        } else if (!TextUtils.isEmpty(vipAccount.getText()) && !TextUtils.isEmpty(vipPassword.getText())) {
            verifyVipAccount();
        } else if (TextUtils.isEmpty(vipAccount.getText()) && TextUtils.isEmpty(vipPassword.getText())) {

            commitBooking();
        } else if (TextUtils.isEmpty(vipAccount.getText())) {
            showToast(R.string.books_vip);
        } else if (TextUtils.isEmpty(vipPassword.getText())) {
            showToast(R.string.books_vipkey);
        }
    }

    /**
     * VIP识别码验证成功
     */
    public void verifyVip() {
        // The flag is set before commitBooking so that the request includes the VIP credentials.
        // Loading is dismissed here, and commitBooking shows it again.
        vipVerifying = true;
        dismissLoading();
        commitBooking();
    }


    public void onBookingSuccess(Object o) {
        dismissLoading();
        // Any other payload type is ignored after loading is dismissed, so the form stays open.
        if (!(o instanceof BookingCommitEntity)) {
            return;
        }
        BookingCommitEntity result = (BookingCommitEntity) o;
        // Together with the doctor fields that onDoctorLoaded already set, these values fill
        // resultData for BookingResultActivity.
        resultData.setBooking_type(editType.getText().toString().trim());
        resultData.setBooking_number(result.getData().getPlus_id());
        resultData.setBooking_time(editTime.getText().toString().trim());
        resultData.setName(patientName);
        Intent intent = new Intent(this, BookingResultActivity.class);
        intent.putExtra("booking", resultData);
        startActivity(intent);
        // Finishing the activity means pressing back on the result screen does not return to this
        // form.
        finish();
    }


    public void onDoctorLoaded(Object o) {
        // The scroll view is revealed, and the failure view of an earlier load hidden, before the
        // payload type is checked.
        bookingRegisterScrollview.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.GONE);
        dismissLoading();
        if (!(o instanceof BookingEntity)) {
            return;
        }
        bookingInfo = (BookingEntity) o;
        /***********
         * 设置医生详情
         ***********/
        if (bookingInfo.getData().getSchedule() != null && !bookingInfo.getData().getSchedule().equals("")) {
            rdtimeList = bookingInfo.getData().getSchedule().getRdtime();
        }

        /***********
         * 挂号结果
         ***********/
        resultData.setHospital(bookingInfo.getData().getHospital());
        resultData.setDepartments(bookingInfo.getData().getDepart());
        resultData.setDoctor_name(bookingInfo.getData().getName());
        resultData.setGet_address_prove(bookingInfo.getData().getAddress());
        resultData.setHospital_address(bookingInfo.getData().getAddress());

        /**************
         * 设置头像
         *************/
        ImageDisplayHelper.getInstance().displayDefault(bookingInfo.getData().getPhoto(), bookingHeader);
        bookingName.setText(bookingInfo.getData().getName());
        bookingPosition.setText(bookingInfo.getData().getTitle());
        bookingTitle.setText(bookingInfo.getData().getTeach());
        bookingHospital.setText(bookingInfo.getData().getHospital());
        bookingDepartments.setText(bookingInfo.getData().getDepart());

        // The selector opens after every successful load, including a reload.
        showTimeSelector(rdtimeList);
    }


    /********************
     * 时间选择
     **************************/
    public void showTimeSelector(List rdtimeList) {
        WindowManager wm = this.getWindowManager();
        // Picks arrive through BookingRegisterTimeSelectListener. The dialog shows itself when
        // created.
        scheduleDialog = new ListViewDialog(this, new BookingRegisterTimeSelectListener(this), wm, rdtimeList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are cancelled or not OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOGIN:
                    //返回登录
                    if (userInfoView != null) {
                        // Refreshes the shown member info now that a login may exist.
                        userInfoView.getUserInfo();
                    }
                    break;
                case IDCARD:
                    //返回代诊人
                    if (data != null) {
                        // The returned extra "user_info" is read as a SelectUserModel, and its
                        // phone, name and ID number (papersnum) are copied into the form.
                        SelectUserModel model = (SelectUserModel) data.getSerializableExtra("user_info");
                        userInfoView.setPhone(model.getPhone());
                        userInfoView.setName(model.getName());
                        userInfoView.setIdentityCard(model.getPapersnum());
                    } else {
                        // When no data comes back, the member fields are cleared and the
                        // change-user option is hidden.
                        userInfoView.setChangeUserInfoShow(false);
                        userInfoView.setPhone("");
                        userInfoView.setName("");
                        userInfoView.setIdentityCard("");
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_register);
        // Binding must happen before initViews, because initViews uses the bound fields straight
        // away.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are nulled first and pending requests cancelled afterwards. Until the cancel runs,
        // callbacks must cope with null views, as showLoadFailed does.
        ButterKnife.unbind(this);
        cancelRequests();
    }


    @Override
    public void setStatistical() {

    }


    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.booking_commit:
                // Until agree_layout has been tapped an odd number of times, commit only shows a
                // one-button notice. submit never runs in that case.
                if (!agreed){
                    GravityMessageDialog gravityMessageDialog = new GravityMessageDialog(this);
                    gravityMessageDialog.setButtonTexts("确认",null);
                    gravityMessageDialog.setSingleButton(true);
                    String s = "请认真阅读\"预约须知\",勾选预约须知内容后,才能免费挂号";
                    gravityMessageDialog.setTitleText(s);
                    gravityMessageDialog.setButtonColors("#2ebef3","#333333");
                    // The single button's listener receives the dialog so it can close it.
                    gravityMessageDialog.setButtonListeners(new BookingRegisterDialogCloseClickListener(this,gravityMessageDialog),null);
                    gravityMessageDialog.show();
                }else {
                    submit();
                }
                break;
            // Opens the same notice page as booking_xuzhi, but records a different analytics
            // event.
            case R.id.booking_tv_xuzhi:
                AnalyticsHelper.trackEvent(this, "b_yygh_table_yyxz");
                WebActivity.startActivity(this, ApiUrls.plusXuzhiUrl);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.booking_xuzhi://预约须知
                AnalyticsHelper.trackEvent(this, "b_yyght_yyxz");
                WebActivity.startActivity(this, ApiUrls.plusXuzhiUrl);
                break;
            case R.id.u_xuzhi_tv://免责声明
                WebActivity.startActivity(this, ApiUrls.disclaimerUrl);
                break;
            case R.id.dialog_time_select_re:
                showTimeSelector(rdtimeList);
                break;
            case R.id.agree_layout:
                // Each tap flips the flag and shows the matching checkbox image. Two taps return
                // it to unchecked.
                agreed = !agreed;
                if (!agreed) {
                    ((ImageView) findViewById(R.id.checkbox_img)).setImageResource(R.drawable.checkbox_unable);
                } else {
                    ((ImageView) findViewById(R.id.checkbox_img)).setImageResource(R.drawable.checkbox_checked);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts a comma between items but not after the last one. For example, ["a","b","c"] gives
     * "a,b,c", a single tag gives just that tag, and an empty list gives "".
     */
    public String joinObjectives() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objectiveTags.size(); i++) {
            if (i == objectiveTags.size() - 1) {
                sb.append(objectiveTags.get(i));
            } else {
                sb.append(objectiveTags.get(i));
                sb.append(",");
            }
        }
        return sb.toString();
    }


    /**
     * 开始提交预约请求
     */
    public void commitBooking() {
        showLoading();

        // Nothing is sent until the doctor details have loaded, because expert_id and doctor_id
        // come from bookingInfo.
        if (bookingInfo != null) {
            ApiParams header = new ApiParams()
                    .with("1.2")
                    .with("api", "1165")
                    .with("doctor_id", appointment.getDocId());


            // Phone is sent as both "uname" and "mphone". img, province and city are always sent
            // as empty strings.
            ApiParams param = new ApiParams()
                    .with("c_uid", UserSession.getInstance().getUserId())
                    .with("uname", phone)
                    .with("expert_id", bookingInfo.getData().getExpertId())
                    .with("doctor_id", bookingInfo.getData().getId())
                    .with("ill", illText)
                    .with("lastresult", descriptionText)
                    .with("pnum", identityCard)
                    .with("objective", joinObjectives())
                    .with("img", "")
                    .with("name", patientName)
                    .with("mphone", phone)
                    .with("province", "")
                    .with("city", "")
                    .with("is_client", RewardConstants.typeCode);


            // For an "a" doctor, a picked schedule entry takes priority over the slot given in the
            // intent. For any other doctor, the first schedule entry is used. If that list is null
            // or empty, no pdid or date is sent at all.
            if ("a".equals(appointment.getDoctType())) {
                if (selectedSchedule == null) {
                    param.with("pdid", appointment.getDataId()).with("date", appointment.getTimestamp());
                } else {
                    param.with("pdid", selectedSchedule.getId()).with("date", selectedSchedule.getDate());
                }
            } else {
                if (rdtimeList != null && !rdtimeList.isEmpty()) {
                    param.with("pdid", rdtimeList.get(0).getId())
                            .with("date", rdtimeList.get(0).getDate());
                }
            }
            // VIP fields are added only after verification has succeeded and both inputs are still
            // non-empty. Their text is trimmed the same way as in verifyVipAccount.
            if (vipVerifying && !TextUtils.isEmpty(vipAccount.getText()) && !TextUtils.isEmpty(vipPassword.getText())) {
                param.with("vip_account_id", vipAccount.getText().toString().trim())
                        .with("vip_pwd", vipPassword.getText().toString().trim())
                        ;
            }
            commitCallback = new CommitCallback();
            // Booking_Commit is the tag that cancelRequests cancels.
            ApiRequests.submitPlusBooking(header, param, commitCallback, DatabaseRequestType.Booking_Commit);
        }
    }


    /**
     * 验证vip
     */
    public void verifyVipAccount() {
        showLoading();
        // Without loaded doctor details, no verification is sent.
        if (bookingInfo != null) {
            String auth;

            ApiParams apiHeader = new ApiParams()
                    .with("1.0")
                    .with("api", "1105");
            auth = new String();
            // The timestamp is in whole seconds. For example, 12345678 ms divided by 1000L gives
            // 12345.
            apiHeader.with("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
            // id is the doctor id from the intent, not from bookingInfo. service_type and type are
            // fixed values.
            ApiParams param = new ApiParams()
                    .with("id", appointment.getDocId())
                    .with("pwd", vipPassword.getText().toString().trim())
                    .with("account_id", vipAccount.getText().toString().trim())
                    .with("type", "doctor")
                    .with("service_type", "1");
            verifyCallback = new VipVerifyCallback();
            ApiRequests.submitVipVerify(apiHeader, param, verifyCallback, DatabaseRequestType.Booking_Commit_Vip_Verify);
        }
    }


    /**
     * 取消加载
     */
    public void dismissLoading() {
        // cancel is used rather than dismiss. The null guard covers calls made before any loading
        // dialog has been created.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        showDialog();
    }


    public void initViews() {

        String moreText = getResources().getString(R.string.register_more);
        String dot = getResources().getString(R.string.register_dot);

        ((TextView) findViewById(R.id.booking_xuzhi)).setText(moreText + moreText + "预约须知" + dot + dot);
        findViewById(R.id.booking_xuzhi).setOnClickListener(this);
        ((TextView) findViewById(R.id.u_xuzhi_tv)).setText(moreText + moreText + "免责声明" + dot + dot);
        findViewById(R.id.u_xuzhi_tv).setOnClickListener(this);
        agreeLayout = (RelativeLayout) findViewById(R.id.agree_layout);
        agreeLayout.setOnClickListener(this);
        findViewById(R.id.booking_tv_xuzhi).setOnClickListener(this);
        // resultData must be created before loadDoctor starts, because onDoctorLoaded and
        // onBookingSuccess write into it without a null check.
        resultData = new ResultData();
        bookingCommit.setOnClickListener(this);
        dialogTimeSelectRe.setOnClickListener(this);

        titleBack.setOnClickListener(this);
        userInfoView.setOnUserInfoViewListener(new BookingRegisterUserInfoListener(this));
        reload.setOnClickListener(new BookingRegisterUserInfoClickListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            // The extra is parsed as JSON. optString gives "" for any missing key, so only
            // malformed JSON reaches the catch block.
            appointmentJson = intent.getStringExtra("did");
            appointment = new BookingInfo();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(appointmentJson);
                appointment.setAppointmentType(jsonObject.optString("appointmentType"));
                appointment.setData(jsonObject.optString("data"));
                appointment.setDataId(jsonObject.optString("dataId"));
                appointment.setTimestamp(jsonObject.optString("timestamp"));
                appointment.setDocId(jsonObject.optString("docId"));
                appointment.setDoctType(jsonObject.optString("doctType"));

            } catch (JSONException e) {
                e.printStackTrace();
                appointment = null;
            }
        }


        if (appointment != null) {
            // doctType "a" shows the fixed-slot layout with the time and visit type. Any other
            // value, including "", shows the B layout, whose slot comes from the loaded schedule.
            if ("a".equals(appointment.getDoctType())) {
                String timeStr = appointment.getData();
                A_Doctor_Layout.setVisibility(View.VISIBLE);
                B_Doctor_Layout.setVisibility(View.GONE);
                // 去掉时间字符串末尾的4个字符
                editTime.setText(timeStr.substring(0, timeStr.length() - 4));
                // The values "1" to "5" map to named clinic types. Any other value, including a
                // missing one (""), falls through to 夜间门诊.
                if ("1".equals(appointment.getAppointmentType())) {
                    editType.setText("普通门诊");
                } else if ("2".equals(appointment.getAppointmentType())) {
                    editType.setText("专家门诊");
                } else if ("3".equals(appointment.getAppointmentType())) {
                    editType.setText("特需门诊");
                } else if ("4".equals(appointment.getAppointmentType())) {
                    editType.setText("专科门诊");
                } else if ("5".equals(appointment.getAppointmentType())) {
                    editType.setText("会诊门诊");
                } else {
                    editType.setText("夜间门诊");
                }
            } else {
                A_Doctor_Layout.setVisibility(View.GONE);
                B_Doctor_Layout.setVisibility(View.VISIBLE);
            }
            // The doctor load starts only when parsing succeeded. Otherwise a toast is shown and
            // the screen keeps its default state.
            loadDoctor();
        } else {
            showToast("json获取失败");
        }

        // All three purpose checkboxes share one listener instance.
        checkboxZhenduan.setOnCheckedChangeListener(checkedChangeListener);
        checkboxTreat.setOnCheckedChangeListener(checkedChangeListener);
        checkboxDiagnose.setOnCheckedChangeListener(checkedChangeListener);
        //获取userinfo
        userInfoView.getUserInfo();

    }

    /**
     * Loading is dismissed before the type check, so even an unrecognised payload clears the
     * spinner.
     */
    public void onBookingFailed(Object o) {
        dismissLoading();
        if (!(o instanceof BookingCommitEntity)) {
            return;
        }
        BookingCommitEntity result = (BookingCommitEntity) o;
        // Code 10137 shows a dialog that cannot be cancelled and uses the server's message. 50000
        // shows the server message as a toast. 20000 shows a fixed failure text. Every other code
        // shows the network-unavailable toast.
        if (10137 == result.getCode()) {
            DialogFactory.showTitledDialog(this, R.string.tip, result.getMsg(), R.string.know, false, new
                    BookingRegisterDialogDismissListener(this));
        } else if (50000 == result.getCode()) {
            showToast(result.getMsg());
        } else if (20000 == result.getCode()) {
            showToast("预约失败");
        } else {
            showToast("网络不可用");
        }
    }


    /**
     * Passes on to verifyVip only when the response passes checkResponse. Any other response goes
     * to onVipLevelTooLow, which also clears vipVerifying.
     */
    public class VipVerifyCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData baseData) {
            if (baseData != null && RequestBuilder.checkResponse(BookingRegisterActivity.this, baseData, false)) {
                verifyVip();
            } else {

                onVipLevelTooLow(baseData);
            }
        }
    }

    /**
     * Handles every failed verification, not only the low-level case. Loading is dismissed and
     * vipVerifying is reset in all of them.
     */
    public void onVipLevelTooLow(BaseData baseData) {
        vipVerifying = false;
        // The response data is handed to the dialog's click listener, which receives it with both
        // buttons.
        Object result = baseData.getData();
        dismissLoading();

        if (baseData.getCode() == 30300) {
            //医生级别过低
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String msg = "本VIP识别码所提供的医生级别低于所申请的医生级别，可联系客服：400-0000-000。";
            builder.setMessage(msg);
            BookingRegisterVipDialogClickListener clickListener = new BookingRegisterVipDialogClickListener(this, result);
            builder.setPositiveButton(R.string.yes, clickListener);
            builder.setNegativeButton(R.string.cancel, clickListener);
            vipErrorDialog = builder.create();
            // With both forms of cancelling off, the user has to choose one of the two buttons.
            vipErrorDialog.setCancelable(false);
            vipErrorDialog.setCanceledOnTouchOutside(false);
            vipErrorDialog.show();
            // The buttons are read after show, because AlertDialog creates them when it is shown.
            // Resizing before show would find no buttons.
            Button positiveButton = vipErrorDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = vipErrorDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (positiveButton != null && negativeButton != null) {
                positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xyw_textsize_lagest_px));
                negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xyw_textsize_lagest_px));
            }
        } else {
            // Intermediate responses produce no toast.
            if (!baseData.isIntermediate()) {
                showToast(baseData.getMsg());
            }
        }
    }

    /**
     * Holds the most recent low-level dialog, and is replaced each time that dialog is shown.
     */
    AlertDialog vipErrorDialog;


    /**
     * Any response that does not pass checkResponse shows the failure layout through
     * onDoctorLoadFailed.
     */
    public class DoctorCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData baseData) {
            if (RequestBuilder.checkResponse(BookingRegisterActivity.this, baseData, false) && baseData != null) {
                onDoctorLoaded(baseData.getData());
            } else {
                onDoctorLoadFailed("");
            }
        }
    }


    /**
     * Hides the form and shows the failure view. The message argument does not affect what is
     * shown.
     */
    public void onDoctorLoadFailed(String msg) {
        dismissLoading();
        showLoadFailed();
    }


    /**
     * Failed responses marked intermediate are dropped without dismissing loading. Other failures
     * go to onBookingFailed.
     */
    public class CommitCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData baseData) {
            if (RequestBuilder.checkResponse(BookingRegisterActivity.this, baseData, false) && baseData != null) {
                onBookingSuccess(baseData.getData());
            } else {
                if (baseData.isIntermediate()) {
                    return;
                }
                onBookingFailed(baseData.getData());
            }
        }

    }
}
