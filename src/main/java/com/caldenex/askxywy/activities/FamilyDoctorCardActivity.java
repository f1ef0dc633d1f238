/*
 * Shows one doctor's card (profile, rating, hospital, counts, work time, up to two patient
 * evaluations and a price) and routes taps on its action areas to calls, orders, web pages or
 * other screens. onCreate binds the views, reads is_hot and sets up the title. initList then reads
 * doctorId and price from the launching intent and starts loadCardData. CardResponseCallback fills
 * the views and stores the card entity and the flags (userJtysStatus, isPlus, isHomeOpen, isPay)
 * that onClick reads, so taps that come before the response see the initial values. Card requests
 * carry one tag, and onDestroy cancels that tag.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.FamilyDocEvaluateListBean;
import com.caldenex.askxywy.model.entity.FamilyDoctorCardEntity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.Logger;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.views.ListViewForScrollView;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.LoginActivity;
import app.network.RequestManager;
import app.session.UserSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 家庭医生-医生综合名片界面
 */
public class FamilyDoctorCardActivity extends BaseActivity {

    /**
     * Extra key that start uses to write the doctor id and initList uses to read it back.
     */
    private static String doctorIdKey = "Doctor_Id";
    // widget
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tb_doctor_star)
    RatingBar tbDoctorStar;
    @Bind(R.id.tv_doctor_level)
    TextView tvDoctorLevel;
    @Bind(R.id.tv_doctor_department)
    TextView tvDoctorDepartment;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_hospital_level)
    TextView tvHospitalLevel;
    @Bind(R.id.tv_fans_count)
    TextView tvFansCount;
    @Bind(R.id.tv_wenzhen)
    TextView tvWenzhen;
    @Bind(R.id.ll_wenzhen)
    LinearLayout llWenzhen;
    @Bind(R.id.tv_next_time)
    TextView tvNextTime;
    @Bind(R.id.tv_work_time)
    TextView tvWorkTime;
    @Bind(R.id.tv_service_count)
    TextView tvServiceCount;
    @Bind(R.id.tv_doctor_time)
    TextView tvDoctorTime;
    @Bind(R.id.rl_doctor_time)
    RelativeLayout doctorTime;
    @Bind(R.id.ll_fans_count)
    LinearLayout llFansCount;
    @Bind(R.id.ll_home_doctor)
    LinearLayout llHomeDoctor;
    @Bind(R.id.doctor_evaluale)
    FrameLayout evaluteMore;
    @Bind(R.id.iv_doctor_head)
    ImageView ivDoctorHead;
    @Bind(R.id.textTitle)
    TextView textTitle;
    @Bind(R.id.buttonBackward)
    ImageView buttonBackward;
    @Bind(R.id.tv_left)
    TextView tvLeft;

    // 医生特长描述
    @Bind(R.id.tv_doctor_detail)
    TextView tvDoctorDetail;
    // 评价的 listView
    @Bind(R.id.lv_evaluete)
    ListViewForScrollView lvEvaluete;
    // 没有评价
    @Bind(R.id.tv_none)
    TextView tvNone;

    // 抢咨询
    @Bind(R.id.ll_fast_ask)
    LinearLayout llFastAsk;
    // 签约医生
    @Bind(R.id.ll_order_doctor)
    LinearLayout llOrderDoctor;
    // 抢咨询 (同ll_fast_ask)
    @Bind(R.id.fl_fast_ask)
    FrameLayout flFastAsk;
    // 家庭医生
    @Bind(R.id.fl_home_doctor)
    FrameLayout flHomeDoctor;
    @Bind(R.id.tv_family_doctor)
    TextView tvFamilyDoctor;
    @Bind(R.id.tv_family_doctor1)
    TextView tvFamilyDoctor1;
    @Bind(R.id.tv_fast_ask)
    TextView tvFastAsk;
    @Bind(R.id.tv_fast_ask1)
    TextView tvFastAsk1;
    @Bind(R.id.iv_order)
    ImageView ivOrder;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_order1)
    TextView tvOrder1;
    /**
     * Set only from a successful response; the doctor_details tap does nothing while this is null.
     */
    private FamilyDoctorCardEntity.DataBean.UserinfoBean userInfo;
    private EvaluateAdapter adapter;
    /**
     * Set from the response and passed, with currentWorkTime and doctorName, to the schedule
     * screen; while null, the rl_doctor_time tap does nothing.
     */
    private FamilyDoctorCardEntity.DataBean.UserinfoBean.WorktimeBean workTime;
    // 排班
    private String currentWorkTime;
    //网络请求 tag
    private final String tag = FamilyDoctorCardActivity.class.getName() + "_tag";
    /**
     * Overwritten in initList by the intent extra, which falls back to this same value when the
     * extra is absent.
     */
    private int doctorId = 19088510;
    // 价格
    private int price = -1;
    // 评价的列表
    private ArrayList<FamilyDocEvaluateListBean> evaluateList = new ArrayList<>();
    // 名片数据
    private FamilyDoctorCardEntity cardEntity;
    // 是否加入抢咨询
    private boolean isAsk;
    // 是否开通加号
    private boolean isPlus;
    // 是否开通了上门服务
    private boolean isHomeOpen;
    private String doctorName = "";
    // 用户家庭医生状态
    private int userJtysStatus = -1;
    // 是否抢咨询 0:否 1:是
    private int isHot = 0;

    // 是否已付费
    private boolean isPay;

    /**
     * 打开医生名片
     */
    public static void start(Context context, int doctorId, int price, int isHot) {
        // The three extras written here are read back in initList and readIsHot. The defaults used
        // there, -1 for price and 0 for is_hot, apply when a caller leaves an extra out.
        Intent intent = new Intent(context, FamilyDoctorCardActivity.class);
        intent.putExtra(doctorIdKey, doctorId);
        intent.putExtra("price", price);
        intent.putExtra("is_hot", isHot);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_card);
        ButterKnife.bind(this);
        readIsHot();
        initTitle();
        initList();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests registered under this screen's tag, the same tag that loadCardData
        // passes.
        RequestManager.cancel(tag);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads using the doctorId stored from the first intent; the extras of the new intent
        // are not read here.
        loadCardData();
    }

    /**
     * 显示最低价格或“免费”, 价格在以全角逗号分隔的第二段
     */
    private void showPrice(String price) {
        // Splits on the full-width comma and uses only the second segment. For "x，0.00",
        // BigDecimal compareTo ignores scale and finds it equal to zero, so the view shows the
        // free text. With no second segment, the view keeps its previous text.
        String[] split = price.split("，");
        if (split.length > 1) {
            BigDecimal bigDecimal = new BigDecimal(split[1]);
            if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
                tvFamilyDoctor1.setText("免费");
            } else {
                if (!TextUtils.isEmpty(split[1])) {
                    // For "x，30", s1 is "¥30起" (length 4). The spans cover index ranges [0,1),
                    // [1,3) and [3,4): the sign and digits at 16dp and the last character at 12dp.
                    String s1 = "¥" + split[1] + "起";
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(s1);
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtil.dpToPx(16.0F));
                    spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    AbsoluteSizeSpan span_4 = new AbsoluteSizeSpan(DensityUtil.dpToPx(16.0F));
                    spannableString.setSpan(span_4, 1, s1.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    AbsoluteSizeSpan span_5 = new AbsoluteSizeSpan(DensityUtil.dpToPx(12.0F));
                    spannableString.setSpan(span_5, s1.length() - 1, s1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvFamilyDoctor1.setText(spannableString);
                }
            }
        }
    }

    @Override
    public void setStatistical() {
        statistical = "p_jtyscard";
    }

    private void initList() {
        // doctorId must be read before loadCardData because the request uses it. price stays -1
        // when the caller gave none, and onClick reads -1 as "use the card's givepoint".
        doctorId = getIntent().getIntExtra(doctorIdKey, 19088510);
        price = getIntent().getIntExtra("price", -1);
        adapter = new EvaluateAdapter();
        lvEvaluete.setAdapter(adapter);
        loadCardData();
        lvEvaluete.setOnItemClickListener(new FamilyDoctorCardItemClickListener(this));
    }

    /**
     * 读取是否抢咨询
     */
    private void readIsHot() {
        isHot = getIntent().getIntExtra("is_hot", 0);
    }

    private void initTitle() {
        textTitle.setText("医生名片");
        tvLeft.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new FamilyDoctorCardBackListener(this));
    }

    private void loadCardData() {
        // Without a network connection, only a toast is shown and no request is made, so the views
        // keep their layout defaults and the flags keep their initial values.
        if (CookieHelper.isNetworkAvailable(this)) {
            showDialog();
            XywyApiRequests.getFamilyDoctorCard(doctorId, new CardResponseCallback(), tag);
        } else {
            ToastUtils.showShortRes(XywyApp.getAppContext(), R.string.common_network_unavailable);
        }
    }

    @OnClick({R.id.doctor_details, R.id.rl_doctor_time, R.id.doctor_evaluale, R.id.ll_home_doctor,
            R.id.ll_fast_ask, R.id.ll_order_doctor, R.id.fl_fast_ask, R.id.fl_home_doctor})
    public void onClick(View v) {
        // Each case reads state set by CardResponseCallback. Before a successful response, the
        // home cases open the recommend list, the fast-ask cases open the special visit screen,
        // and the order case does nothing.
        switch (v.getId()) {
            case R.id.doctor_details:
                if (userInfo != null) {
                    AnalyticsHelper.trackEvent(this, "b_jtyscard_info");
                    DoctorDetailsActivity.start(this, userInfo, 1);
                }
                break;
            case R.id.rl_doctor_time:
                if (workTime != null) {
                    FamilyDoctorTimeActivity.start(this, workTime, currentWorkTime, doctorName);
                }
                break;
            case R.id.doctor_evaluale:
                openEvaluateMore();
                break;
            case R.id.fl_home_doctor:
                // The call path needs a status already set by the response and home service open.
                // Otherwise the recommend list opens with a bean built from cardEntity, which is
                // empty if no card has loaded.
                if (userJtysStatus != -1 && isHomeOpen) {
                    AnalyticsHelper.trackEvent(this, "b_jtyscard_tel_button");
                    callDoctor();
                } else {
                    FamilyDoctorRecommendListActivity.start(this, toDoctorBean(cardEntity));
                }
                break;
            case R.id.ll_home_doctor:
                // Same rule as fl_home_doctor; only the analytics event name differs.
                if (userJtysStatus != -1 && isHomeOpen) {
                    AnalyticsHelper.trackEvent(this, "b_jtyscard_tel");
                    callDoctor();
                } else {

                    FamilyDoctorRecommendListActivity.start(this, toDoctorBean(cardEntity));
                }
                break;
            case R.id.ll_fast_ask:
                // && binds tighter than ||, so the special visit screen opens when no card has
                // loaded, or when isPay is false and isHot is not 1. For example, isPay false,
                // isHot 1 and a loaded card lead to an order.
                if (!isPay && isHot != 1 || cardEntity == null) {
                    SpecialDocVisitActivity.start(this);
                } else {
                    AnalyticsHelper.trackEvent(this, "b_jtyscard_ask");
                    int fee = cardEntity.getData().getGivepoint();
                    // A price given in the intent overrides givepoint: price -1 keeps givepoint,
                    // while price 0 sends a fee of "0".
                    if (price >= 0) {
                        fee = price;
                    }
                    submitOrder(String.valueOf(doctorId), String.valueOf(fee));
                }
                break;
            case R.id.ll_order_doctor:
                // Acts only when the response reported is_plus 1; the same flag also sets the
                // clickable state of this layout in the callback.
                if (isPlus) {
                    AnalyticsHelper.trackEvent(this, "b_jtyscard_info");
                    AppLinkRouter.openWebUrl(this, "http://mobile.expert.example/so/doctor-" + doctorId + ".htm");
                }
                break;
            case R.id.fl_fast_ask:
                // Same logic as ll_fast_ask; only the analytics event differs.
                if (!isPay && isHot != 1 || cardEntity == null) {
                    SpecialDocVisitActivity.start(this);
                } else {
                    AnalyticsHelper.trackEvent(this, "b_jtyscard_ask_button");
                    int fee = cardEntity.getData().getGivepoint();
                    if (price >= 0) {
                        fee = price;
                    }
                    submitOrder(String.valueOf(doctorId), String.valueOf(fee));
                }
                break;
            default:
                break;
        }
    }

    final void openEvaluateMore() {
        // Does nothing until a response has filled evaluateList. The whole list, not just the two
        // inline rows, goes to the evaluation screen.
        if (!evaluateList.isEmpty()) {
            AnalyticsHelper.trackEvent(this, "b_jtyscard_comment_more");
            FamilyDoctorEvalueteActivity
                    .start(this, evaluateList, doctorId);
        }
    }

    private void showWorkTime(FamilyDoctorCardEntity.DataBean.UserinfoBean user,
                              TextView tvTime, TextView tvNext) {
        // Both strings are split on commas, with the time in the second part. When the current
        // second part is "0", the next time is shown instead. For nextWord "a:AB,9-12", date is
        // "AB", and its last character is compared with the last character of
        // DateUtil.getWeekdayName(). A match sets the label text and a mismatch sets "AB ", and
        // tvNext shows "9-12".
        String nowWord = user.getNowworktime();
        String nextWord = user.getNextworktime();
        String currentLabel = "当前出诊时间 ";
        String nextLabel = "下次出诊时间 ";
        try {
            String[] split = nowWord.split(",");
            // 如果当前没有时间
            if (split[1].equals("0")) {
                split = nextWord.split(",");
                String date = split[0].split(":")[1];
                String week = DateUtil.getWeekdayName();
                if (date.substring(date.length() - 1).equals(week.substring(week.length() - 1))) {
                    tvTime.setText(nextLabel);
                } else {
                    tvTime.setText(date + " ");
                }
                tvNext.setText(split[1]);
            } else {
                tvTime.setText(currentLabel);
                tvNext.setText(split[1]);
                // currentWorkTime is set only in this branch, so when there is no current time it
                // keeps its earlier value, which is null on the first load.
                currentWorkTime = split[1];
            }

        } catch (Exception e) {
            // A null string, or a part missing its separator, lands here. Text already set earlier
            // in this call stays, and the rest of the views keep their old text.
            Logger.error("work time parse failed!");
        }
    }

    private void setViewsEnabled(View layout, boolean enable, View... views) {
        // The layout's clickability and each given child's enabled state follow the same flag.
        layout.setClickable(enable);
        View statusView;
        for (View pick : views) {
            // 设置可不可点
            statusView = pick;
            statusView.setEnabled(enable);
        }
    }

    /**
     * 提交购买抢他问的订单
     */
    private void submitOrder(String id, String fee) {
        // 创建订单的时候, 去单独验证用户是否登录
        if (!UserSession.getInstance().isLoggedIn()) {
            // Without a logged-in session, the login screen opens and no order request is sent.
            LoginActivity.startActivity(this, "navigator_activity_finish");
            return;
        }
        // loadingDialog comes from the base class and is checked for null; the request is sent
        // either way.
        if (null != loadingDialog) {
            loadingDialog.show();
        }
        // The fee is also handed to the response listener, and this request passes an empty tag
        // rather than the screen's tag.
        XywyApiRequests.getQuesOrders(id, fee, new FamilyDoctorCardOrderResponseListener(this, fee), "");
    }

    /**
     * 联系已申请家庭医生成功的医生
     */
    private void callDoctor() {
        // A missing login model opens the login page first. Past that check, status 0 opens the
        // doctor center page with doctorId appended, 1 shows a message dialog whose listener gets
        // this activity, 2 shows a bottom dialog, and any other value does nothing.
        if (UserSession.getInstance().getLoginModel() == null) {
            // 已退出登录
            AppLinkRouter.openLoginPage(this, "navigator_activity_finish");
            return;
        }
        // 根据user_jtys_status进入不同状态
        if (userJtysStatus == 0) {
            AppLinkRouter.openWebUrl(this, ApiUrls.doctorCenterUrl + doctorId);
            return;
        }
        if (userJtysStatus == 1) {
            DialogFactory.showMessageDialog(this, R.string.dialog_notlike, false,
                    new FamilyDoctorCardDialogListener(this));
            return;
        }
        if (userJtysStatus == 2) {
            DialogFactory.showBottomDialog(this, "4001234567", false);
        }
    }


    /**
     * A null cardEntity returns a bean holding only its defaults, so the recommend list can open
     * before the card loads. The rating is set only when starscore is non-empty, and doctor_id
     * comes from this screen's doctorId.
     */
    private DoctorBean toDoctorBean(FamilyDoctorCardEntity cardEntity) {
        DoctorBean bean = new DoctorBean();
        if (cardEntity != null) {
            bean.setName(cardEntity.getData().getUserinfo().getUsername());
            bean.setPhoto(cardEntity.getData().getUserinfo().getPhoto());
            bean.setJob(cardEntity.getData().getUserinfo().getJob());
            bean.setDepartment(cardEntity.getData().getUserinfo().getSubject());
            bean.setHospital_level(cardEntity.getData().getUserinfo().getHosp_level());
            bean.setHospital(cardEntity.getData().getUserinfo().getHospital());
            if (cardEntity.getData().getUserinfo().getStarscore() != null && cardEntity.getData().getUserinfo().getStarscore().length() > 0) {
                bean.setRating(Float.parseFloat(cardEntity.getData().getUserinfo().getStarscore()));
            }
            bean.setDepartment_id_1(cardEntity.getData().getUserinfo().getSubject1());
            bean.setDepartment_id_2(cardEntity.getData().getUserinfo().getSubject2());
            bean.setUser_jtys_status(cardEntity.getData().getUser_jtys_status());
            bean.setDoctor_id(String.valueOf(doctorId));
            bean.setServiceNum(cardEntity.getData().getUserinfo().getOrdernum());
        }
        return bean;
    }

    /**
     * Views of one evaluation row, bound from the row view in the constructor; getView stores the
     * holder as the row's tag so recycled rows can reuse it.
     */
    static class ViewHolder {
        @Bind(R.id.tv_patient_name)
        TextView tvPatientName;
        @Bind(R.id.rb_patient_star)
        RatingBar rbPatientStar;
        @Bind(R.id.tv_evaluete_content)
        TextView tvEvalueteContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class EvaluateAdapter extends BaseAdapter {
        /**
         * The adapter keeps its own list, and setData copies into it, so later changes to the
         * caller's list object do not reach the adapter.
         */
        private List<FamilyDocEvaluateListBean> items = new ArrayList<>();

        public void setData(List<FamilyDocEvaluateListBean> items) {
            // A null argument leaves the previous items in place and triggers no refresh.
            if (null != items) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled row already carries its holder as its tag; only a new row inflates the
            // layout and creates a holder.
            if (convertView == null) {
                convertView = View.inflate(FamilyDoctorCardActivity.this, R.layout.layout_evaluete_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            FamilyDocEvaluateListBean item = getItem(position);
            // 评价内容设置两行
            holder.tvEvalueteContent.setMaxLines(2);
            holder.tvEvalueteContent.setEllipsize(TextUtils.TruncateAt.END);

            // The shown name is a fixed prefix plus g_uid, and the star rating is g_stat parsed
            // with Float.valueOf.
            holder.tvPatientName.setText("会员" + item.getG_uid());
            holder.rbPatientStar.setRating(Float.valueOf(item.getG_stat()));
            holder.tvEvalueteContent.setText(item.getG_cons());
            return convertView;
        }

        @Override
        public FamilyDocEvaluateListBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    class CardResponseCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData response) {
            // A null response is ignored entirely. When checkResponse rejects the response, only
            // the network-unavailable toast is shown and no stored field changes.
            if (response != null) {
                showSuccessView();
                if (RequestBuilder.checkResponse(FamilyDoctorCardActivity.this, response, false)) {
                    /** 直接解析成实体 */
                    cardEntity = (FamilyDoctorCardEntity) response.getData();
                    FamilyDoctorCardEntity.DataBean data = cardEntity.getData();
                    FamilyDoctorCardEntity.DataBean.UserinfoBean userBean = data.getUserinfo();
                    userInfo = userBean;
                    // URLUtil.isNetworkUrl accepts only http and https, so any other photo value,
                    // including null, shows the default doctor icon.
                    if (URLUtil.isNetworkUrl(userBean.getPhoto())) {
                        ImageDisplayHelper.getInstance().displayPlain(userBean.getPhoto(), ivDoctorHead);
                    } else {
                        ivDoctorHead.setImageResource(R.drawable.defaultdoctoricon);
                    }
                    tvDoctorName.setText(userBean.getUsername());
                    // An empty starscore gives a rating of 0 without parsing.
                    tbDoctorStar.setRating(TextUtils.isEmpty(userBean.getStarscore()) ? 0 : Float.valueOf(userBean.getStarscore()));
                    tvDoctorLevel.setText(userBean.getJob());
                    tvDoctorDepartment.setText(userBean.getSubject());
                    tvHospitalName.setText(userBean.getHospital());
                    tvServiceCount.setText(CommonUtil.formatCountFromString(userBean.getOrdernum()));
                    tvWenzhen.setText(CommonUtil.formatCount(Integer.valueOf(userBean.getH_num())));

                    tvDoctorDetail.setText(userBean.getSpecial());
                    if (TextUtils.isEmpty(userBean.getHosp_level())) {
                        tvHospitalLevel.setVisibility(View.GONE);
                    } else {
                        tvHospitalLevel.setText(userBean.getHosp_level());
                    }

                    doctorName = userBean.getUsername();
                    // 设置评价列表
                    List<FamilyDocEvaluateListBean> cList = data.getComment_list();
                    List<FamilyDocEvaluateListBean> subList = new ArrayList<>();
                    // At most the first two comments go to the inline list, while evaluateList
                    // keeps all of them for the "more" screen.
                    for (int i = 0; i < cList.size() && i < 2; i++) {
                        subList.add(cList.get(i));
                    }

                    // With no comments the adapter is not updated, so rows from an earlier load
                    // stay in it while the list is hidden.
                    if (cList.isEmpty()) {
                        tvNone.setVisibility(View.VISIBLE);
                        lvEvaluete.setVisibility(View.GONE);
                    } else {
                        lvEvaluete.setVisibility(View.VISIBLE);
                        tvNone.setVisibility(View.GONE);
                        adapter.setData(subList);
                    }
                    evaluateList.clear();
                    evaluateList.addAll(cList);
                    workTime = userBean.getWorktime();
                    showWorkTime(userBean, tvWorkTime, tvNextTime);

                    // 获取到以下几个, 加入家庭的一些参数
                    userJtysStatus = data.getUser_jtys_status();
                    isAsk = data.getIs_ask() == 1;
                    isPlus = data.getIs_plus() == 1;
                    isHomeOpen = data.getHome_open() == 1;
                    isPay = data.getIs_pay() == 1;

                    // 设置是否可以咨询,
                    setViewsEnabled(llFastAsk, true, tvFastAsk, tvFastAsk1);
                    setViewsEnabled(llOrderDoctor, isPlus, ivOrder, tvOrder, tvOrder1);

                    setViewsEnabled(llHomeDoctor, true, tvFamilyDoctor, tvFamilyDoctor1);
                    // The price line under home doctor is hidden when home service is off, and
                    // showPrice fills it only when sortprice is non-empty.
                    if (!isHomeOpen) {
                        tvFamilyDoctor1.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.getSortprice())) {
                        showPrice(data.getSortprice());
                    }
                } else {
                    ToastUtils.showShortRes(XywyApp.getAppContext(), R.string.common_network_unavailable);

                }
            }
        }
    }
}
