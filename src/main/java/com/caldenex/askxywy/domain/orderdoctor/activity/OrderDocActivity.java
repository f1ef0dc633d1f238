/*
 * Drives the screen for booking an appointment with a doctor, from loading the doctor to sending
 * the booking. The "did" extra is read as JSON into a BookingInfo, which decides whether a fixed
 * time and outpatient type or the type layout is shown, and whose doctor id starts the doctor-info
 * request. DoctorInfoCallback hands the reply to onDoctorLoaded, which stores doctorEntity and
 * slotList and fills the views and the shared bookingResult; neither submit request is sent until
 * doctorEntity is set. Submitting checks login, the patient fields and agreement, then either
 * commits directly or first verifies a VIP account, whose success sets vipPending and commits with
 * those credentials. A successful commit opens the result screen with bookingResult and closes
 * this one.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.session.UserSession;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.BookingResultActivity;
import com.caldenex.askxywy.constant.RewardConstants;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.BookingCommitEntity;
import com.caldenex.askxywy.model.entity.BookingEntity;
import com.caldenex.askxywy.model.entity.SelectUserModel;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.presenter.model.BookingInfo;
import com.caldenex.askxywy.presenter.model.ResultData;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约医生
 */
public class OrderDocActivity extends BaseActivity
    implements View.OnClickListener
{

    //医生 ---------------------------------
    private TextView tvDoctorName;
    /**
     * Doctor header views, filled from the loaded BookingEntity in onDoctorLoaded.
     */
    private TextView tvDoctorTitle;
    private TextView tvDepartment;
    private TextView tvDepartLabel;
    private TextView tvHospital;
    private ImageView ivDoctorPhoto;
    //预约类型和时间 -------------------------
    TextView tvBookingTime;
    private RelativeLayout layoutType;
    private LinearLayout layoutTime;
    private TextView tvBookingNotice;
    private TextView tvBookingLabel;
    private TextView tvTypeLabel;
    TextView tvBookingType;
    //输入的信息---------------------------
    private CheckBox cbAgreement1;
    private CheckBox cbAgreement2;
    private CheckBox cbAgreement3;
    private NoMenuEditText etLastResult;
    private NoMenuEditText etIllness;
    private TextView tvLastResultLabel;
    private TextView tvIllnessLabel;
    private TextView tvSubmit;
    private RelativeLayout layoutAgreement;
    private LinearLayout layoutEmpty;
    private ScrollView scrollView;
    /**
     * Each click on the VIP layout flips this flag and swaps the radio image. While it is false, a
     * submit click shows a notice dialog and sends nothing. This check is separate from the
     * checkbox check in isAgreed.
     */
    private boolean agreed = false;
    /**
     * Patient and form values captured by submitBooking on each submit attempt; commitBooking and
     * onCommitSuccess read these copies rather than the views.
     */
    public String phone;
    public String name;
    public String idCard;
    public String lastResult;
    public String illness;
    //VIP预约
    private RelativeLayout layoutVip;
    private Button btnConfirm;
    private EditTextCanClear etVipAccount;
    private EditTextCanClear etVipPassword;
    /**
     * Set only by retryWithVip after a passed VIP check and cleared by onVipError; commitBooking
     * attaches the VIP account and password only while it is true.
     */
    private boolean vipPending = false;
    //状态码
    private static final int COMMIT_CHANGE = 50000;
    //model -----------------------
    private BookingEntity doctorEntity;
    /**
     * Slot chosen by the user. It is not assigned within this class, and while it stays null a
     * doctType "a" commit falls back to the dataId and timestamp from the launch JSON.
     */
    BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity selectedSlot;
    private BookingInfo bookingModel;
    /**
     * Schedule time entries of the loaded doctor; while null or empty, a commit whose doctType is
     * not "a" carries no pdid or date.
     */
    private List<BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity> slotList;
    /**
     * Created in initViews. onDoctorLoaded adds hospital, department, doctor and address,
     * onCommitSuccess adds booking type, number, time and name, and the whole model is then passed
     * to the result screen.
     */
    private ResultData bookingResult;
    //web ---------------------------------
    private String doctorId;
    /**
     * Raw text of the "did" extra, which initViews parses as a JSON object.
     */
    private String extraJson;
    private DoctorInfoCallback doctorCallback;
    private CommitCallback commitCallback;
    private VipVerifyCallback vipCallback;

    class SlotAdapter extends RecyclerView.Adapter<SlotHolder>{
        private List<String> items = new ArrayList<>();
        @Override
        public SlotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SlotHolder(View.inflate(OrderDocActivity.this,R.layout.booking_item,null));
        }

        @Override
        public void onBindViewHolder(SlotHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 10;
        }



    }
    class SlotHolder extends RecyclerView.ViewHolder{
        public View itemView;
        public SlotHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    private ListViewDialog scheduleDialog;
    /**
     * Read from the "isStart" extra, false when absent; decides whether the clAgreement view is
     * shown.
     */
    private boolean isStart;
    private RecyclerView recyclerView;
    private OrderDocActivity.SlotAdapter adapter;

    /**
     * Cancels outstanding requests tagged with the commit and doctor-loading request types; called
     * from onDestroy.
     */
    private void cancelRequests() {
        XywyApiRequests.cancelRequest(DatabaseRequestType.Booking_Commit);
        XywyApiRequests.cancelRequest(DatabaseRequestType.Booking_Doctor);

    }

    @Override
    public void setStatistical() {

    }

    /**
     * On API 23 and above, the status bar is tinted and content is laid out behind it.
     * readIntentExtras must run before initViews, because initViews reads isStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_doc);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.parseColor("#00c8aa"));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        readIntentExtras();
        //绑定控件后初始化  ---------------------
        initViews();

    }

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        // doctorId stays null when there is no "did" extra; the loading path uses the docId inside
        // the parsed JSON instead.
        if(intent.hasExtra("did"))
        {
            doctorId = intent.getStringExtra("did");
        }
        isStart = intent.getBooleanExtra("isStart",false);
    }

    /**
     * Launches without "isStart", so readIntentExtras reads false and the clAgreement view is
     * hidden.
     */
    public static void start(Context context, String did) {
        Intent intent = new Intent();
        intent.putExtra("did", did);
        intent.setClass(context, OrderDocActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument start but also passes isStart, which controls whether the
     * clAgreement view is shown.
     */
    public static void start(Context context, String did,boolean isStart) {
        Intent intent = new Intent();
        intent.putExtra("did", did);
        intent.putExtra("isStart",isStart);
        intent.setClass(context, OrderDocActivity.class);
        context.startActivity(intent);
    }


    /**
     * Binds the views, wires the listeners, parses the launch JSON, starts the doctor load and
     * finally calls userInfoView.getUserInfo.
     */
    private void initViews()
    {
        View clAgreeMent = findViewById(R.id.clAgreement);
        RelativeLayout layoutSuperVIP = (RelativeLayout) findViewById(R.id.layout_super_vip);
        if(isStart){
            clAgreeMent.setVisibility(View.VISIBLE);
        }else{
            clAgreeMent.setVisibility(View.GONE);
        }


        layoutSuperVIP.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rlvPopContainer);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SlotAdapter();
        recyclerView.setAdapter(adapter);

        //医生信息
        ivDoctorPhoto = (ImageView) findViewById(R.id.iv_doc_head);
        tvDoctorName = (TextView) findViewById(R.id.tvDoctorName);
        tvDoctorTitle = (TextView) findViewById(R.id.tv_ks);
        tvDepartment = (TextView) findViewById(R.id.tvDepartment);
        tvDepartLabel = (TextView) findViewById(R.id.tvDepartLabel);
        tvHospital = (TextView) findViewById(R.id.tvHospital);
        //预约时间

        tvBookingNotice = (TextView)findViewById(R.id.tvBookingWay);
        tvBookingTime = (TextView) findViewById(R.id.tvBookingTime);
        tvBookingLabel = (TextView)findViewById(R.id.tvBookingLabel);
        tvBookingType = (TextView) findViewById(R.id.tvBookingType);
        tvTypeLabel = (TextView)findViewById(R.id.order_doc_label_type);
        //输入框
        etIllness = (NoMenuEditText) findViewById(R.id.etDesText);
        tvIllnessLabel = (TextView)findViewById(R.id.tvDesTextLabel);
        etLastResult = (NoMenuEditText) findViewById(R.id.etLastResult);
        tvLastResultLabel = (TextView)findViewById(R.id.tvLastResultLabel);
        //同意
        cbAgreement1 = (CheckBox) findViewById(R.id.order_doc_checkbox_1);
        cbAgreement2 = (CheckBox) findViewById(R.id.order_doc_checkbox_2);
        cbAgreement3 = (CheckBox) findViewById(R.id.order_doc_checkbox_3);
        tvSubmit = (TextView) findViewById(R.id.order_doc_submit);
        layoutAgreement = (RelativeLayout) findViewById(R.id.order_doc_layout_agreement);
        layoutTime = (LinearLayout) findViewById(R.id.order_doc_layout_time);
        layoutType = (RelativeLayout) findViewById(R.id.order_doc_layout_type);
        //ScrollView包裹
        layoutEmpty = (LinearLayout) findViewById(R.id.order_doc_layout_empty);
        scrollView = (ScrollView) findViewById(R.id.order_doc_layout_scroll_container);

        // Each agreement label is the other-string resource twice, then a fixed title, then the
        // agreement_2 resource twice; label 3 reuses agreement_2's text around its own title.
        String otherString = getResources().getString(R.string.order_doc_other_string);
        String agreement2Text = getResources().getString(R.string.order_doc_agreement_2);
        TextView agreement2 = (TextView) findViewById(R.id.order_doc_agreement_2);
        agreement2.setText(otherString + otherString + "预约须知" + agreement2Text + agreement2Text);
        agreement2.setOnClickListener(this);
        TextView agreement3 = (TextView) findViewById(R.id.order_doc_agreement_3);
        agreement3.setText(otherString + otherString + "免责声明" + agreement2Text + agreement2Text);
        agreement3.setOnClickListener(this);
        //VIP
        layoutVip = (RelativeLayout) findViewById(R.id.layout_vip);
        layoutVip.setOnClickListener(this);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        etVipAccount = (EditTextCanClear) findViewById(R.id.etVipAccount);
        etVipPassword = (EditTextCanClear) findViewById(R.id.etVipPassword);
        //VIP结束
        userInfoView=(UserInfoView)findViewById(R.id.uivUserInfo);
        // Created before any request, so onDoctorLoaded and onCommitSuccess can fill it without a
        // null check.
        bookingResult = new ResultData();
        tvSubmit.setOnClickListener(this);
        layoutAgreement.setOnClickListener(this);
        userInfoView.setOnUserInfoViewListener(new OrderDocUserInfoCallback(this));
        btnConfirm.setOnClickListener(new OrderDocUserInfoClickListener(this));
        // 加载数据
        Intent extraIntent = getIntent();
        if(extraIntent!=null)
        {
            // The same "did" extra is parsed here as JSON. optString gives an empty string for a
            // missing key, so absent fields become empty strings, not null. A JSONException is
            // only logged, leaving bookingModel with whatever setters ran before the failure.
            extraJson = extraIntent.getStringExtra("did");
            bookingModel = new BookingInfo();
            try {
                JSONObject jsonObject = new JSONObject(extraJson);
                String appointmentType = jsonObject.optString("appointmentType");
                bookingModel.setAppointmentType(appointmentType);
                String data = jsonObject.optString("data");
                bookingModel.setData(data);
                String dataId = jsonObject.optString("dataId");
                bookingModel.setDataId(dataId);
                String tm = jsonObject.optString("timestamp");
                bookingModel.setTimestamp(tm);
                String docId = jsonObject.optString("docId");
                bookingModel.setDocId(docId);
                String docType = jsonObject.optString("doctType");
                bookingModel.setDoctType(docType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //判断显示
        if(bookingModel!=null)
        {

            // doctType "a" shows the time row with the time and outpatient type from the JSON; any
            // other value hides it and shows the type layout.
            if("a".equals(bookingModel.getDoctType()))
            {
                String datatime = bookingModel.getData();
                layoutTime.setVisibility(View.VISIBLE);
                layoutType.setVisibility(View.GONE);
                // Drops the last four characters of data; for example, a 12-character value shows
                // its first 8. data must hold at least four characters for this substring to
                // succeed.
                tvBookingTime.setText(datatime.substring(0,datatime.length()-4));
                // appointmentType "1" to "5" each pick their own label; any other value, including
                // an empty one, gets the final label.
                if("1".equals(bookingModel.getAppointmentType()))
                {
                    tvBookingType.setText("普通门诊");
                }else if("2".equals(bookingModel.getAppointmentType())){
                    tvBookingType.setText("专家门诊");
                }else if("3".equals(bookingModel.getAppointmentType()))
                {
                    tvBookingType.setText("特需门诊");
                }else if("4".equals(bookingModel.getAppointmentType()))
                {
                    tvBookingType.setText("专科门诊");
                }else if("5".equals(bookingModel.getAppointmentType()))
                {
                    tvBookingType.setText("会诊门诊");
                }else{
                    tvBookingType.setText("夜间门诊");
                }
            }else
            {
                layoutTime.setVisibility(View.GONE);
                layoutType.setVisibility(View.VISIBLE);
            }
            // Doctor loading starts only when a model exists; bookingModel is null only when
            // getIntent returned null, which shows the JSON failure toast instead.
            loadDoctorInfo();
        }else{
            showToast("json获取失败");
        }
        // agreementListener is a field initializer, so it already exists when these run during
        // onCreate.
        cbAgreement3.setOnCheckedChangeListener(agreementListener);
        cbAgreement2.setOnCheckedChangeListener(agreementListener);
        cbAgreement1.setOnCheckedChangeListener(agreementListener);
        userInfoView.getUserInfo();
    }

    /**
     * Assigned in initViews, read by submitBooking and reloaded after login in onActivityResult.
     */
    UserInfoView userInfoView;
    /**
     * One OrderDocCheckedChangeListener bound to this activity, shared by all three agreement
     * boxes.
     */
    CompoundButton.OnCheckedChangeListener agreementListener = new OrderDocCheckedChangeListener(this);

    /**
     * Captures the form values, then checks in a fixed order and stops at the first failure with a
     * toast: login, phone present, phone format, name, ID card, illness, last result, then at
     * least one checked agreement box. When no user is logged in, login opens with request code
     * 10002, which onActivityResult handles.
     */
    public void submitBooking() {
        phone = userInfoView.getPhone();
        name = userInfoView.getName();
        idCard = userInfoView.getIdentityCard();
        lastResult = etLastResult.getText().toString().trim();
        illness = etIllness.getText().toString().trim();
        if (UserSession.getInstance().getLoginModel() == null) {
            LoginActivity.launchForResult(this, 10002);
        } else {
            if (TextUtils.isEmpty(phone)) {
                showToast(R.string.order_phone_empty);
            } else if (TextUtil.isInvalidPhone(phone)) {
                showToast(R.string.order_phone_error);
            } else if (TextUtils.isEmpty(name)) {
                showToast(R.string.order_user_name_empty);
            } else if (TextUtils.isEmpty(idCard)) {
                showToast(R.string.order_user_id_card_empty);
            } else if (TextUtils.isEmpty(illness)) {
                showToast(R.string.order_user_illness_empty);
            } else if (TextUtils.isEmpty(lastResult)) {
                showToast(R.string.order_user_last_result_empty);
            } else if (!isAgreed()) {
                showToast(R.string.order_user_not_agreed);
            } else {//验证输入的VIP是否可用
                // If both VIP fields are filled, the VIP check is sent first and commits on
                // success through retryWithVip. If both are empty, a plain booking is committed.
                // If only one is filled, a toast names the empty field and nothing is sent.
                if (!TextUtils.isEmpty(etVipAccount.getText()) && !TextUtils.isEmpty(etVipPassword.getText())) {
                    verifyVipAccount();
                } else if (TextUtils.isEmpty(etVipAccount.getText()) && TextUtils.isEmpty(etVipPassword.getText())) {
                    //都为空认为提交普通预约，不为空验证
                    commitBooking();
                } else {
                    if (TextUtils.isEmpty(etVipAccount.getText())) {
                        showToast(R.string.order_pwd_vip_account);
                    } else if (TextUtils.isEmpty(etVipPassword.getText())) {
                        showToast(R.string.order_pwd_vip_password);
                    }
                }
            }
        }
    }

    /**
     * VIP验证通过后带VIP账号提交预约
     */
    public void retryWithVip() {
        // Marks the VIP check as passed before committing, so commitBooking adds the VIP
        // credentials; the loading dialog is dismissed here and shown again by commitBooking.
        vipPending = true;
        dismissLoadingDialog();
        commitBooking();
    }

    /**
     * 创建排班选择dialog
     *
     */
    public void showScheduleDialog(List schedulelist) {
        // Builds a ListViewDialog over the given schedule list with a ScheduleSelectListener bound
        // to this activity; the list is null when the doctor has no schedule.
        WindowManager windowManager = this.getWindowManager();
        scheduleDialog = new ListViewDialog(this, new ScheduleSelectListener(this), windowManager, schedulelist);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK returns are handled; a cancelled login or patient selection leaves the
        // form as it was.
        if(resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                // 登录返回
                case 10002:
                    // After login returns, the patient info is reloaded into userInfoView.
                    if (userInfoView != null) {
                        userInfoView.getUserInfo();
                    }
                    break;
                // 选择就诊人返回
                case 10001:
                    // A returned SelectUserModel fills phone, name and ID card. A RESULT_OK with
                    // no data clears all three and turns off the change-user display.
                    if (data != null) {
                        SelectUserModel model = (SelectUserModel) data.getSerializableExtra("user_info");
                        userInfoView.setPhone(model.getPhone());
                        userInfoView.setName(model.getName());
                        userInfoView.setIdentityCard(model.getPapersnum());
                    } else{
                        userInfoView.setChangeUserInfoShow(false);
                        userInfoView.setPhone("");
                        userInfoView.setName("");
                        userInfoView.setIdentityCard("");
                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_doc_submit:
                // The agreed flag gates submission here, before submitBooking's own checkbox
                // check. While it is false, a single-button notice dialog appears and the click
                // returns early.
                if (!agreed) {

                    GravityMessageDialog gravityMessageDialog = new GravityMessageDialog(this);
                    gravityMessageDialog.setButtonTexts("确认",null);
                    gravityMessageDialog.setSingleButton(true);
                    gravityMessageDialog
                        .setTitleText("请认真阅读\"预约须知\",勾选预约须知内容后,才能免费挂号");
                    gravityMessageDialog.setButtonColors("#2ebef3","#333333");
                    gravityMessageDialog
                        .setButtonListeners(new DismissDialogClickListener(this, gravityMessageDialog),
                            null);
                    gravityMessageDialog.show();
                    return;
                } else {
                    submitBooking();
                }

                break;
            case R.id.order_doc_booking_notice:
                AnalyticsHelper.trackEvent(this, "b_yygh_table_yyxz");
                WebActivity.startActivity(this, ApiUrls.plusXuzhiUrl);
                break;
            // Tapping the super VIP layout only closes the screen.
            case R.id.layout_super_vip:
                finish();
                break;
            case R.id.layout_vip:
                // Each tap flips agreed; the hollow circle shows when it is off, and the selected
                // radio image when it is on.
                agreed = !agreed;
                if(!agreed)
                {
                    ((ImageView) findViewById(R.id.img_rb)).setImageResource(R.drawable.circle_hollow);
                }else{
                    ((ImageView) findViewById(R.id.img_rb)).setImageResource(R.drawable.btn_radio_off_selected);
                }
                break;
            case R.id.tv_back_left:
                finish();
                break;
            case R.id.order_doc_agreement_2:
                AnalyticsHelper.trackEvent(this, "b_yyght_yyxz");
                WebActivity.startActivity(this, ApiUrls.plusXuzhiUrl);
                break;
            case R.id.order_doc_agreement_3://免责声明
                WebActivity.startActivity(this, ApiUrls.disclaimerUrl);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequests();

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    /**
     * Items joined into the objective parameter of the commit request.
     */
    List<String> selectedItems = new ArrayList<>();

    /**
     * Joins selectedItems with commas and no trailing separator. For example, [x, y, z] gives
     * "x,y,z", a single item gives just that item, and an empty list gives an empty string.
     */
    public String joinSelectedItems() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < selectedItems.size(); index++) {
            if (index == selectedItems.size() - 1) {
                stringBuilder.append(selectedItems.get(index));
            } else {
                stringBuilder.append(selectedItems.get(index)).append(",");
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Builds the booking commit from the values captured in submitBooking and from the loaded
     * doctorEntity; the request is sent only once doctorEntity is set.
     */
    public void commitBooking() {
        showDialog();
        if (doctorEntity != null) {
            // The top-level parameters carry the version, the api code and the doctor id from the
            // launch JSON; the extension carries the booking details.
            ApiParams valueRequestParams = new ApiParams();
            valueRequestParams.with("1.2")
                .with("api", "1165")
                .with("doctor_id", bookingModel.getDocId());
            // uname and mphone both take the captured phone; img, province and city are sent
            // empty.
            ApiParams extension = new ApiParams();
            extension.with("c_uid", UserSession.getInstance().getUserId())
                .with("uname", phone)
                .with("expert_id", doctorEntity.getData().getExpertId())
                .with("doctor_id", doctorEntity.getData().getId())
                .with("ill", illness)
                .with("lastresult", lastResult)
                .with("pnum", idCard)
                .with("objective", joinSelectedItems())
                .with("img", "")
                .with("name", name)
                .with("mphone", phone)
                .with("province", "")
                .with("city", "")
                .with("is_client", RewardConstants.typeCode);
            // doctType "a" uses the selected slot, or the launch JSON's dataId and timestamp when
            // no slot is selected. Other types use the first entry of slotList, and send no pdid
            // or date when that list is null or empty.
            if("a".equals(bookingModel.getDoctType()))
            {
                //未选择排班时使用传入的排班信息
                if(selectedSlot==null)
                {
                    extension.with("pdid", bookingModel.getDataId())
                        .with("date", bookingModel.getTimestamp());
                }else{
                    extension.with("pdid", selectedSlot.getId())
                        .with("date", selectedSlot.getDate());
                }
            }else{
                if(slotList!=null&&!slotList.isEmpty())
                {
                    extension.with("pdid", slotList.get(0).getId())
                        .with("date", slotList.get(0).getDate());
                }
            }
           //提交时,若输入账号名verify通过
            if (vipPending && !TextUtils.isEmpty(etVipAccount.getText()) && !TextUtils.isEmpty(etVipPassword.getText())) {
                // VIP credentials are added only after a passed check (vipPending) and only while
                // both fields still hold text, trimmed as sent.
                extension.with("vip_account_id", etVipAccount.getText().toString().trim())
                    .with("vip_pwd", etVipPassword.getText().toString().trim());
            }
            // A new callback for each commit; its reply goes to onCommitSuccess or onCommitError.
            commitCallback = new CommitCallback();
            XywyApiRequests.postBookingCommit(valueRequestParams, extension, commitCallback,
                DatabaseRequestType.Booking_Commit
            );
        }
    }

    /**
     * Sends the VIP account check for the doctor from the launch JSON. Like commitBooking, it
     * sends nothing until doctorEntity is loaded. VipVerifyCallback then commits through
     * retryWithVip or reports through onVipError.
     */
    public void verifyVipAccount() {
        showDialog();
        if (doctorEntity != null) {
            ApiParams valueRequestParams = new ApiParams();
            valueRequestParams.with("1.0")
                .with("api", "1105");
            // Timestamp in whole seconds; for example, 12345678 ms becomes "12345".
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            valueRequestParams.with("timestamp", timestamp);
            ApiParams extension = new ApiParams();
            extension.with("id", bookingModel.getDocId())
                .with("pwd", etVipPassword.getText().toString().trim())
                .with("account_id", etVipAccount.getText().toString().trim())
                .with("type", "doctor")
                .with("service_type", "1");
            vipCallback = new VipVerifyCallback();
            XywyApiRequests.postVipVerify(valueRequestParams, extension, vipCallback,
                DatabaseRequestType.Booking_Commit_Vip_Verify
            );
        }
    }

    /**
     * 是否勾选了任一协议选项
     */
    public boolean isAgreed() {
        // A single checked box is enough to count as agreement; only all three unchecked fails.
        return cbAgreement1.isChecked() || cbAgreement2.isChecked() || cbAgreement3.isChecked();
    }


    /**
     * Shows the loading dialog and requests the doctor by the docId from the launch JSON; the
     * reply arrives at DoctorInfoCallback.
     */
    public void loadDoctorInfo() {
        showDialog();
        if (bookingModel != null) {
            doctorCallback = new DoctorInfoCallback();
            XywyApiRequests.getBookingDoctor(bookingModel.getDocId(), doctorCallback,
                DatabaseRequestType.Booking_Doctor
            );
        } else {
            showToast("医生id为空");
        }
    }

    /**
     * Swaps the form for the empty layout, and does nothing if either view is not yet bound.
     */
    public void showEmptyState() {
        if (layoutEmpty != null && scrollView != null) {
            layoutEmpty.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Callback
     */
    public class DoctorInfoCallback implements ResponseCallback {
        /**
         * Accepted replies pass their data to onDoctorLoaded; anything else, including a null
         * reply, goes to onDoctorLoadFailed.
         */
        @Override
        public void onResponse(BaseData entity) {
            if (RequestBuilder.checkResponse(OrderDocActivity.this, entity, false)
                && entity != null) {
                onDoctorLoaded(entity.getData());
            } else {
                onDoctorLoadFailed("");
            }
        }
    }

    public class CommitCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData entity) {
            // Accepted replies go to onCommitSuccess. Rejected ones reach onCommitError only when
            // isIntermediate is false; otherwise nothing further happens here.
            if (RequestBuilder.checkResponse(OrderDocActivity.this, entity, false)
                && entity != null) {
                onCommitSuccess(entity.getData());
            } else {
                if(!entity.isIntermediate()){
                    onCommitError(entity.getData());
                }
            }
        }
    }

    /**
     * Holds the VIP-level dialog built by onVipError.
     */
    AlertDialog alertDialog;
    /**
     * Clears vipPending, so any later commit omits the VIP credentials, and dismisses the loading
     * dialog. Code 30300 shows a dialog that cannot be cancelled, whose two buttons share one
     * VipCommitDialogListener given the error data. Any other code toasts the server message,
     * unless the reply is intermediate.
     */
    public void onVipError(BaseData errorData) {
        vipPending = false;
        Object errorMsg = errorData.getData();
        dismissLoadingDialog();
        if (errorData.getCode() == 30300){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("本VIP识别码所提供的医生级别低于所申请的医生级别，可联系客服：400-0000-000。");

            DialogInterface.OnClickListener ls = new VipCommitDialogListener(this,errorMsg);
            builder.setPositiveButton(R.string.order_vip_commit_doctor_account,ls);
            builder.setNegativeButton(R.string.order_vip_cancel_commit,ls);
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            //统一弹窗按钮字号
            Button commitButton =alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            // getButton is called after show() because AlertDialog creates its buttons only when
            // shown; both then get the sp_17 dimension as a pixel size.
            if (commitButton != null && cancelButton != null) {
                commitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
                cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
            }

        } else {
            if (!errorData.isIntermediate()){
                showToast(errorData.getMsg());
            }
        }
    }

    /**
     * Any data that is not a BookingCommitEntity is ignored after the loading dialog closes.
     * Otherwise, the booking type and time are read back from the displayed text and plus_id
     * becomes the booking number. The filled bookingResult then goes under "booking" to
     * BookingResultActivity, and this screen finishes.
     */
    public void onCommitSuccess(Object entity) {


        dismissLoadingDialog();
        if (!(entity instanceof BookingCommitEntity)) {
            return;
        }
        BookingCommitEntity commitEntity = (BookingCommitEntity) entity;
        bookingResult.setBooking_type(tvBookingType.getText().toString().trim());
        bookingResult.setBooking_number(commitEntity.getData().getPlus_id());
        bookingResult.setBooking_time(tvBookingTime.getText().toString().trim());
        bookingResult.setName(name);
        Intent intent = new Intent(this,BookingResultActivity.class);
        intent.putExtra("booking",bookingResult);
        startActivity(intent);
        this.finish();
    }


    /**
     * Data that is not a BookingCommitEntity only dismisses the loading dialog. Code 10137 shows a
     * titled dialog with the server message, COMMIT_CHANGE toasts the server message, 20000 toasts
     * a fixed failure text, and every other code toasts a network-unavailable text.
     */
    public void onCommitError(Object entity) {
        dismissLoadingDialog();
        if(!(entity instanceof BookingCommitEntity)){
            return;
        }
        BookingCommitEntity baseEntity = (BookingCommitEntity)entity;
        if(10137==baseEntity.getCode()){
            DialogFactory.showTitledDialog(this,R.string.booking_commit_expense_title,baseEntity.getMsg(),R.string.booking_commit_expense_btn,false,new DialogDismissListener(this));
        }else if(COMMIT_CHANGE==baseEntity.getCode()){
            showToast(baseEntity.getMsg());
        }else if(20000==baseEntity.getCode()){
            showToast("预约失败");
        }else{
            showToast("网络不可用");
        }
    }


    /**
     * The form is shown and the empty layout hidden before the type check, so even unexpected data
     * clears an earlier failure view. Such data leaves doctorEntity unset, so neither submit
     * request can be sent.
     */
    public void onDoctorLoaded(Object entity) {
        //显示scrollview

        scrollView.setVisibility(View.VISIBLE);
        // The failure view of an earlier load goes away with it.
        layoutEmpty.setVisibility(View.GONE);
        dismissLoadingDialog();
        if (!(entity instanceof BookingEntity)) {
            return;
        }
        doctorEntity = (BookingEntity) entity;
        // slotList is replaced only when a schedule is present; otherwise it keeps its previous
        // value, which is null on the first load.
        if (doctorEntity.getData().getSchedule() != null && !doctorEntity.getData().getSchedule().equals("")) {
            slotList = doctorEntity.getData().getSchedule().getRdtime();
        }
        // The doctor's address is stored twice, into both get_address_prove and hospital_address.
        bookingResult.setHospital(doctorEntity.getData().getHospital());
        bookingResult.setDepartments(doctorEntity.getData().getDepart());
        bookingResult.setDoctor_name(doctorEntity.getData().getName());
        bookingResult.setGet_address_prove(doctorEntity.getData().getAddress());
        bookingResult.setHospital_address(doctorEntity.getData().getAddress());
        ImageDisplayHelper.getInstance().displayDefault(doctorEntity.getData().getPhoto(), ivDoctorPhoto);
        tvDoctorName.setText(doctorEntity.getData().getName());
        tvDoctorTitle.setText(doctorEntity.getData().getTitle());
        tvHospital.setText(doctorEntity.getData().getHospital());
        tvDepartment.setText(doctorEntity.getData().getDepart());
        // The schedule picker is rebuilt from slotList after each successful load.
        showScheduleDialog(slotList);
    }


    /**
     * The message argument is not used; every failure ends in the empty state.
     */
    public void onDoctorLoadFailed(String msg) {
        dismissLoadingDialog();
        showEmptyState();
    }

    public class VipVerifyCallback implements ResponseCallback{

        @Override
        public void onResponse(BaseData entity) {
            // An accepted reply triggers retryWithVip and the commit; any other reply goes to
            // onVipError, which chooses between the 30300 dialog and a toast.
            if(entity!=null&&RequestBuilder.checkResponse(OrderDocActivity.this,entity,false))
            {
                retryWithVip();
            }else{
                onVipError(entity);
            }
        }
    }

}
