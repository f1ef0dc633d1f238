/*
 * Shows one doctor's card. onCreate binds views, sets the title bar and calls loadDoctorCard,
 * which reads the doctor id from the intent and requests the card. DoctorCardResponseListener
 * fills the header and prices, sets the three flags that steer the buttons, builds userInfo and
 * requests the first page of evaluations; EvaluateListResponseListener keeps that page for the
 * more-evaluations screen and shows two rows through EvaluateAdapter. onClick routes each action
 * by those flags, and before the card arrives the flags are false and doctorData and userInfo are
 * null. The card and evaluation requests share loadTag and the paid order uses orderTag, so
 * onDestroy can cancel them.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.booking.dialog.BookingDialog;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.FamilyDoctorCardEntity;
import com.caldenex.askxywy.model.entity.PhoneDocEvaluateListBean;
import com.caldenex.askxywy.model.entity.PhoneDoctorCardEntity;
import com.caldenex.askxywy.model.entity.PhoneDoctorEvaluateEntity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.views.ListViewForScrollView;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.LoginActivity;
import app.network.RequestManager;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 电话医生名片页
 */
public class PhoneDoctorCardActivity extends BaseActivity {
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.button_backward)
    ImageView buttonBackward;
    @Bind(R.id.button_forward)
    TextView buttonForward;
    @Bind(R.id.iv_doctor_head)
    ImageView ivDoctorHead;
    @Bind(R.id.fl_doctor_head)
    FrameLayout flDoctorHead;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tb_doctor_star)
    RatingBar tbDoctorStar;
    @Bind(R.id.tv_doctor_level)
    TextView tvDoctorLevel;
    @Bind(R.id.tv_doctor_department)
    TextView tvDoctorDepartment;
    @Bind(R.id.tv_hospital_level)
    TextView tvHospitalLevel;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_wenzhen)
    TextView tvWenzhen;
    @Bind(R.id.tv_service_count)
    TextView tvServiceCount;
    @Bind(R.id.tv_fans_count)
    TextView tvFansCount;
    @Bind(R.id.ll_fans_count)
    LinearLayout llFansCount;
    @Bind(R.id.doctor_details)
    FrameLayout doctorDetails;
    @Bind(R.id.tv_doctor_detail)
    TextView tvDoctorDetail;
    @Bind(R.id.tv_doctor_price)
    TextView tvDoctorPrice;
    @Bind(R.id.tv_doctor_price1)
    TextView tvDoctorPrice1;
    @Bind(R.id.ll_home_doctor)
    LinearLayout llHomeDoctor;
    @Bind(R.id.iv_fast_ask)
    ImageView ivFastAsk;
    @Bind(R.id.tv_fast_ask)
    TextView tvFastAsk;
    @Bind(R.id.iv_order)
    ImageView ivOrder;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.ll_wenzhen)
    LinearLayout llWenzhen;
    @Bind(R.id.doctor_evaluale)
    FrameLayout doctorEvaluale;
    @Bind(R.id.lv_evaluete)
    ListViewForScrollView lvEvaluete;
    @Bind(R.id.tv_none)
    TextView tvNone;
    @Bind(R.id.ll_fast_ask)
    LinearLayout llFastAsk;
    @Bind(R.id.ll_order_doctor)
    LinearLayout llOrderDoctor;
    @Bind(R.id.fl_fast_ask)
    FrameLayout flFastAsk;
    @Bind(R.id.fl_phone_doctor)
    FrameLayout flPhoneDoctor;
    @Bind(R.id.tv_phone_doctor)
    TextView tvPhoneDoctor;
    @Bind(R.id.tv_fast_ask1)
    TextView tvFastAsk1;
    @Bind(R.id.tv_order1)
    TextView tvOrder1;

    /**
     * Intent extra key shared by startActivity and loadDoctorCard; both sides must use it for the
     * id to arrive.
     */
    private static String doctorIdExtra = "Doctor_Id";

    @Bind(R.id.text_title)
    TextView textTitle;
    /**
     * Replaced in loadDoctorCard by the intent extra, which falls back to this same value when
     * absent; it then goes into the evaluation, order and booking requests.
     */
    private int doctorId = 72277;
    private boolean isAppointable; // 可以预约
    /**
     * Receives the first evaluation page; passed whole to the more-evaluations screen, while the
     * adapter shows a two-item slice of it.
     */
    private ArrayList<PhoneDocEvaluateListBean> evaluateList = new ArrayList<>();
    private EvaluateAdapter evaluateAdapter;
    private BookingDialog appointHelper; // 预约挂号弹框
    private PhoneDoctorCardEntity.DataBean doctorData;
    /**
     * Tags both the card and the evaluation request so one cancel in onDestroy covers either;
     * orderTag does the same for the paid-order request.
     */
    private Object loadTag = new Object();
    private boolean isPayAsk; // 是否付费提问
    private boolean isPhoneAvailable; // 电话问诊是否可用
    private FamilyDoctorCardEntity.DataBean.UserinfoBean userInfo;
    private Object orderTag = new Object();

    /**
     * Only the int id is passed; everything else on the card comes from the network.
     */
    public static void startActivity(Context context, int doctorId) {
        Intent intent = new Intent(context, PhoneDoctorCardActivity.class);
        intent.putExtra(doctorIdExtra, doctorId);
        context.startActivity(intent);
    }

    /**
     * 查看更多评论
     */
    final void showMoreEvaluates() {
        // Does nothing while the list is empty, that is before evaluations load, when their
        // request is rejected or when the doctor has none, so the tap is not tracked either.
        if (evaluateList.isEmpty()) {
            return;
        }
        AnalyticsHelper.trackEvent(this, "b_dhyscard_comment_more");
        PhoneDoctorEvalueteActivity.startEvaluateList(this, evaluateList, doctorId);
    }

    /**
     * Needs the bound views, so it runs after ButterKnife.bind. The adapter is attached before the
     * request so the evaluation listener has a target; offline, only a toast appears and the card
     * stays empty, though the row click listener is still installed.
     */
    private void loadDoctorCard() {
        doctorId = getIntent().getIntExtra(doctorIdExtra, 72277);
        evaluateAdapter = new EvaluateAdapter();
        lvEvaluete.setAdapter(evaluateAdapter);
        if (CookieHelper.isNetworkAvailable(this)) {
            showDialog();
            XywyApiRequests.getPhoneDoctorCard(doctorId, new DoctorCardResponseListener(), loadTag);
        } else {
            ToastUtils.showShortText(XywyApp.getAppContext(), "网络不给力,请稍后再试吧");
        }
        lvEvaluete.setOnItemClickListener(new PhoneDoctorCardItemClickListener(this));
    }

    private void initTitleBar() {
        textTitle.setText("医生名片");
        tvLeft.setVisibility(View.VISIBLE);
        // Only the back arrow gets a listener here; tvLeft is made visible but given no action.
        buttonBackward.setOnClickListener(new PhoneDoctorCardCloseListener(this));
    }

    /**
     * One handler for seven ids wired by the binder; each branch reads state set by the card
     * response, so taps before it arrives take the fallback paths.
     */
    @OnClick({R.id.doctor_details, R.id.doctor_evaluale, R.id.ll_home_doctor,
            R.id.ll_fast_ask, R.id.ll_order_doctor, R.id.fl_fast_ask, R.id.fl_phone_doctor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.doctor_details: // 医生详情
                if (userInfo == null) {
                    return;
                }
                AnalyticsHelper.trackEvent(this, "b_dhyscard_info");
                DoctorDetailsActivity.start(this, userInfo, 2);
                break;
            case R.id.doctor_evaluale: // 评价列表
                showMoreEvaluates();
                break;
            case R.id.ll_home_doctor:
                // Example: with is_phone "1" and expert id 123 the page is zhuanjiaDetailUrl plus
                // "123" plus the .htm suffix and source query; otherwise the recommendation list
                // opens, with an empty DoctorBean if doctorData is still null.
                if (isPhoneAvailable && doctorData != null) {
                    AnalyticsHelper.trackEvent(this, "b_dhyscard_tel");
                    AppLinkRouter.openWebUrl(this, ApiUrls.zhuanjiaDetailUrl +
                            doctorData.getExpert_id() + ".htm?fromurl=xywy_app");
                } else {
                    PhoneDoctorRecommendListActivity.start(this, buildDoctorBean(doctorData));
                }
                break;
            case R.id.fl_phone_doctor:
                if (isPhoneAvailable && doctorData != null) {
                    AnalyticsHelper.trackEvent(this, "b_dhyscard_tel_button");
                    AppLinkRouter.openWebUrl(this, ApiUrls.zhuanjiaDetailUrl
                            + doctorData.getExpert_id() + ".htm?fromurl=xywy_app");
                } else {
                    PhoneDoctorRecommendListActivity.start(this, buildDoctorBean(doctorData));
                }
                break;
            case R.id.ll_fast_ask: // 极速问答
                // While isPayAsk is false, including before the card loads, the free fast-ask
                // screen opens; once it is true a paid order of method "100" is requested, but
                // only after doctorData exists.
                if (!isPayAsk) {
                    AnalyticsHelper.trackEvent(this, "b_dhyscard_ask");
                    SpecialDocVisitActivity.start(this);
                } else if (doctorData != null) {
                    // Uses the int doctorId field, not an id read from doctorData, turned into a
                    // string for the order request.
                    requestConsult(String.valueOf(doctorId), "100");
                }
                break;
            case R.id.fl_fast_ask:
                if (!isPayAsk) {
                    AnalyticsHelper.trackEvent(this, "b_dhyscard_ask_button");
                    SpecialDocVisitActivity.start(this);
                } else if (doctorData != null) {
                    requestConsult(String.valueOf(doctorId), "100");
                }
                break;
            case R.id.ll_order_doctor: // 预约的医生
                // isAppointable comes from is_plus equal to "1"; the dialog is created on the
                // first tap and reused after that.
                if (isAppointable) {
                    AnalyticsHelper.trackEvent(this, "b_dhyscard_appoint");
                    if (appointHelper == null) {
                        appointHelper = new BookingDialog(this);
                    }
                    appointHelper.showForDoctor(String.valueOf(doctorId));
                } else {
                    OrderDoctorRecommendListActivity.start(this, buildDoctorBean(doctorData));
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and both title setup and loading use
        // bound fields, so this order cannot change.
        setContentView(R.layout.activity_phone_doctor_card);
        ButterKnife.bind(this);
        initTitleBar();
        loadDoctorCard();
    }

    @Override
    protected void onDestroy() {
        // Both tags are cancelled before the base class tears down, covering the card, evaluation
        // and paid-order requests.
        RequestManager.cancel(loadTag);
        RequestManager.cancel(orderTag);
        super.onDestroy();
    }

    @Override
    public void setStatistical() {
        statistical = "p_dhyscard";
    }

    /**
     * 请求咨询.
     *
     * @param doctorId   the doctor id
     * @param paidMethod 付费方式
     */
    private void requestConsult(String doctorId, final String paidMethod) {
        // A logged-out user is sent to login and no order is made; the tap has to be repeated
        // afterwards.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startActivity(this, "navigator_activity_finish");
            return;
        }
        // loadingDialog belongs to the base class and may be null, in which case the request runs
        // without it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        XywyApiRequests.getQuesOrders(doctorId,
                paidMethod, new PhoneDoctorOrderListener(this, paidMethod), orderTag);
    }

    /**
     * 根据医生名片数据生成一个 DoctorBean
     */
    private DoctorBean buildDoctorBean(PhoneDoctorCardEntity.DataBean data) {
        // Returns an empty bean for null data, so the recommendation screens always get an object.
        // The rating is the raw evaluation string, so "9" gives 9.0 here while the card's star bar
        // shows 4.5.
        DoctorBean bean = new DoctorBean();
        if (data != null) {
            bean.setName(data.getName());
            bean.setPhoto(data.getPhoto());
            bean.setJob(data.getTitle());
            bean.setDepartment(data.getDepart());
            bean.setHospital_level(data.getLevel_small());
            bean.setHospital(data.getHospital());
            if (data.getEvaluation() != null && data.getEvaluation().length() > 0)
                bean.setRating(Float.parseFloat(data.getEvaluation()));
            bean.setDoctor_id(data.getId());
            bean.setProvince(data.getProvince());
            bean.setDepartment_id_1(data.getSpeciality().getFirst());
            bean.setDepartment_id_2(data.getSpeciality().getId());
        }
        return bean;
    }

    /**
     * 设置一个View的可点击性和后续Views的可用性
     */
    private void setViewsEnabled(View master, boolean isEnabled, View... views) {
        // Clickability goes to master and the enabled state to each of views; an empty views list
        // changes only master.
        master.setClickable(isEnabled);
        for (View view : views) {
            view.setEnabled(isEnabled);
        }
    }

    /**
     * 功能描述: 医生评价列表适配器
     */
    class EvaluateAdapter extends BaseAdapter {

        /**
         * Filled directly by EvaluateListResponseListener with at most two entries, kept apart
         * from evaluateList.
         */
        private List<PhoneDocEvaluateListBean> evaluateItems = new ArrayList<>();

        @Override
        public int getCount() {
            return evaluateItems.size();
        }

        @Override
        public PhoneDocEvaluateListBean getItem(int i) {
            return evaluateItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {

            ViewHolder holder;
            // A recycled row already carries its holder in the tag, so only new rows are inflated
            // and bound.
            if (view == null) {
                view = View.inflate(PhoneDoctorCardActivity.this, R.layout.system_assessment_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            PhoneDocEvaluateListBean item = getItem(i);

            // Set on every bind, so a recycled row's content stays limited to two lines ending in
            // an ellipsis.
            holder.tvEvalueteContent.setMaxLines(2);
            holder.tvEvalueteContent.setEllipsize(TextUtils.TruncateAt.END);
            holder.tvDiseaseName.setText(item.getIllname());
            holder.tbEffectStar.setRating(Float.valueOf(item.getEffect()));
            holder.tbAttitudeStar.setRating(Float.valueOf(item.getAttitude()));
            holder.tvEvalueteContent.setText(item.getContent());
            holder.tvPatientName.setText(TextUtils.isEmpty(item.getUsername()) ?
                    maskUserName(item.getUserid()) : item.getUsername());

            return view;
        }

        /**
         * 用户 id 从第三位起替换为 “*”，前面加上 “会员”
         */
        private String maskUserName(String userName) {
            // Keeps the first two characters and stars the rest, so length is kept: "123456"
            // becomes "会员12****", while ids of two characters or fewer pass through unmasked.
            StringBuilder sb = new StringBuilder(userName);
            for (int i = 0; i < sb.length(); i++) {
                if (i >= 2) {
                    sb.setCharAt(i, '*');
                }
            }
            return "会员" + sb.toString();
        }
    }

    /**
     * Static, so it holds no activity reference; its constructor binds the five row views through
     * ButterKnife, which uses the ViewHolder binder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_patient_name)
        TextView tvPatientName;
        @Bind(R.id.tv_disease_name)
        TextView tvDiseaseName;
        @Bind(R.id.tb_effect_star)
        RatingBar tbEffectStar;
        @Bind(R.id.tb_attitude_star)
        RatingBar tbAttitudeStar;
        @Bind(R.id.tv_evaluete_content)
        TextView tvEvalueteContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * A null response is ignored entirely. Any non-null response first switches to the success
     * view, even when checkResponse then rejects it and only a toast follows, leaving the flags
     * false and doctorData null.
     */
    class DoctorCardResponseListener implements ResponseCallback {
        @Override
        public void onResponse(BaseData response) {
            if (response != null) {
                showSuccessView();
                if (!RequestBuilder.checkResponse(PhoneDoctorCardActivity.this, response, false)) {
                    ToastUtils.showShortText(XywyApp.getAppContext(), "网络不给力,请稍后再试吧");
                    return;
                }
                PhoneDoctorCardEntity data = (PhoneDoctorCardEntity) response.getData();
                doctorData = data.getData();
                // Each flag counts only on an exact "1"; String.valueOf turns is_pay_ask into text
                // first, so only a value that prints as "1" enables paid asking.
                isAppointable = "1".equals(doctorData.getIs_plus());
                isPayAsk = "1".equals(String.valueOf(doctorData.getIs_pay_ask()));
                isPhoneAvailable = "1".equals(doctorData.getIs_phone());

                // The action rows and their labels are enabled only after a valid card, whatever
                // the flags say.
                setViewsEnabled(llHomeDoctor, true, tvPhoneDoctor);
                setViewsEnabled(llFastAsk, true, ivFastAsk, tvFastAsk, tvFastAsk1);
                setViewsEnabled(llOrderDoctor, true, ivOrder, tvOrder, tvOrder1);

                // Prices stay hidden when phone consult is unavailable; the fee block below only
                // sets their text and never makes them visible again.
                if (!isPhoneAvailable) {
                    tvDoctorPrice.setVisibility(View.GONE);
                    tvDoctorPrice1.setVisibility(View.GONE);
                }
                if (URLUtil.isNetworkUrl(doctorData.getPhoto())) {
                    ImageDisplayHelper.getInstance().displayPlain(doctorData.getPhoto(), ivDoctorHead);
                } else {
                    ivDoctorHead.setImageResource(R.drawable.default1);
                }
                tvDoctorName.setText(doctorData.getName());
                // evaluation is halved for the star bar, so "9" gives 4.5; when it is empty the
                // bar hides and 0 is kept, reaching userInfo's star score as "0.0".
                float phdRating = 0;
                if (doctorData.getEvaluation() != null && doctorData.getEvaluation().length() > 0) {
                    phdRating = Float.parseFloat(doctorData.getEvaluation()) / 2;
                    tbDoctorStar.setRating(phdRating);
                } else
                    tbDoctorStar.setVisibility(View.GONE);
                tvDoctorLevel.setText(doctorData.getTitle());
                tvDoctorDepartment.setText(doctorData.getDepart());
                tvHospitalName.setText(doctorData.getHospital());
                tvDoctorDetail.setText(doctorData.getGoodat());
                tvServiceCount.setText(
                        CommonUtil.formatCountFromString(doctorData.getHelp_num()));
                tvWenzhen.setText(
                        CommonUtil.formatCountFromString(doctorData.getAnswer_num()));
                String level = doctorData.getLevel();
                if (TextUtils.isEmpty(level)) {
                    tvHospitalLevel.setVisibility(View.GONE);
                } else {
                    tvHospitalLevel.setText(level);
                }
                // Only the first fee entry is shown: price 30 and time 15 read as 30元 and (15分钟内).
                List<PhoneDoctorCardEntity.DataBean.FeeBean> fee = doctorData.getFee();
                if (fee == null || fee.isEmpty()) {
                    tvDoctorPrice.setVisibility(View.GONE);
                    tvDoctorPrice1.setVisibility(View.GONE);
                } else {
                    tvDoctorPrice.setText(fee.get(0).getPrice() + "元");
                    tvDoctorPrice1.setText("(" + fee.get(0).getTime() + "分钟内)");
                }

                // The empty-text view is shown and the list hidden until the first page of
                // evaluations brings at least one.
                tvNone.setVisibility(View.VISIBLE);
                lvEvaluete.setVisibility(View.GONE);
                // Requests page 1 with 10 items under loadTag, so onDestroy cancels it along with
                // the card request.
                XywyApiRequests.getPhoneDoctorEvaluations(doctorId, 1, 10, new EvaluateListResponseListener(), loadTag);

                // Built last from doctorData and the halved rating; until this point the
                // doctor-details click returns early.
                userInfo = new FamilyDoctorCardEntity.DataBean.UserinfoBean();
                userInfo.setUsername(doctorData.getName());
                userInfo.setJob(doctorData.getTitle());
                userInfo.setSubject(doctorData.getDepart());
                userInfo.setSpecial(doctorData.getGoodat());
                userInfo.setPhoto(doctorData.getPhoto());
                userInfo.setShortinfo(doctorData.getInfo());
                userInfo.setHospital(doctorData.getHospital());
                userInfo.setStarscore(String.valueOf(phdRating));
                userInfo.setHosp_level(level);
            }
        }
    }

    class EvaluateListResponseListener implements ResponseCallback {
        @Override
        public void onResponse(BaseData response) {
            // The whole first page goes to the more-evaluations screen; the card lists its first two.
            if (RequestBuilder.checkResponse(PhoneDoctorCardActivity.this, response, false)) {
                // addAll appends the page; on a rejected response nothing here runs, so tvNone
                // stays visible and the list hidden.
                evaluateList.addAll(((PhoneDoctorEvaluateEntity) response.getData()).getData().getList());
                // Example: a page of 7 gives the adapter items 0 and 1 and keeps all 7 for the
                // more screen; a page of 1 shows one row.
                evaluateAdapter.evaluateItems.addAll(evaluateList.subList(0, Math.min(2, evaluateList.size())));
                evaluateAdapter.notifyDataSetChanged();
                tvNone.setVisibility(evaluateList.isEmpty() ? View.VISIBLE : View.GONE);
                lvEvaluete.setVisibility(evaluateList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    }
}
