/*
 * Shows a doctor's profile page with its services, thank-you notes, patient ratings and recent
 * questions. The uid and service label from the Intent go to DoctorCardPresenter, which is asked
 * to load the doctor's data. The DoctorCardView callbacks (showDoctor, showRewards,
 * showEvaluations, showQuestions, onDataLoaded) then fill the views. showDoctor also caches
 * hospital and location fields and the star flag, builds the service menu, and may pick
 * serviceType when none was passed. onClick reads that shared state to choose which presenter
 * navigation to call. Views are looked up in initViews before loading starts, because the
 * callbacks write to them without null checks.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.doctor.container.ChoiceList;
import com.caldenex.askxywy.domain.doctor.container.RecentQuestionsPanel;
import com.caldenex.askxywy.module.doctor.model.DoctorInfo;
import com.caldenex.askxywy.module.doctor.model.OrderInfo;
import com.caldenex.askxywy.doctor.presenter.DoctorCardPresenter;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.TextUtil;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorDetailPage1822Entity;

import java.util.List;

/**
 * 医生主页
 */
public class DocPageActivity extends BaseActivity implements DoctorCardPresenter.DoctorCardView, View.OnClickListener {
    /**
     * Created in onCreate with this activity as both context and view. It handles loading, follow
     * toggling and all navigation; onDataLoaded also reads its public doctorBean field.
     */
    DoctorCardPresenter presenter;

    /**
     * Text for tagListView. It is empty when initViews first sets the view, and showDoctor
     * replaces it with the "擅长：" prefix plus the doctor's subject.
     */
    String subjectText = "";

    /**
     * Label of the currently selected service, first taken from the "service" extra. showDoctor
     * and onClick compare it with equals against the four service labels, and showDoctor
     * overwrites it when it is empty and the doctor offers a service.
     */
    String serviceType = "";
    private TextView hospitalLevelView;
    private TextView hospitalNameView;
    private TextView jobView;
    private TextView departmentView;
    private TextView nameView;
    private ImageView avatarView;
    /**
     * Built in onCreate before initViews runs, because initViews only attaches its view when it is
     * non-null. showDoctor appends one item per service.
     */
    private ChoiceList serviceMenu;

    private RecentQuestionsPanel recentQuestionsPanel;
    TextView tagListView;
    TextView subjectView;
    TextView consultCountView;
    TextView consultTitleView;
    private TextView hospitalAddressView;

    private ImageView unfollowIcon;
    private ImageView followIcon;
    private ImageView favoriteBadge;
    private ImageView starBadge;
    private TextView fansCountView;
    private TextView serviceCountView;
    private TextView priceImView;
    private TextView priceJtysView;
    private TextView priceDhysView;
    private TextView scoreView;
    TextView serviceTypeView;
    /**
     * Starts as an empty bean, so onClick has a non-null bean to pass to openOrderList even before
     * data arrives; showDoctor replaces it with the loaded one.
     */
    DoctorBean doctorBean = new DoctorBean();
    /**
     * province through rank are copied from the bean in showDoctor; province, city, hospitalId and
     * the two majors are later passed to openOrderList.
     */
    private String province;
    private String city;
    private String hospitalId;
    private String majorFirst;
    private String majorSecond;
    private String rank;
    /**
     * Mirrors the bean's isStar flag and is passed to both registration routes in onClick.
     */
    private boolean starred;
    private LinearLayout reasonSection;
    private LinearLayout reasonList;
    private LinearLayout orderSection;
    private LinearLayout orderContainer;
    private LinearLayout commentSection;
    private LinearLayout commentContainer;
    private LinearLayout recentQuestionsContainer;
    /**
     * One instance per activity, holding a reference to it; initViews registers it on
     * tagListView's ViewTreeObserver.
     */
    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new DocPageEllipsisListener(this);// TextView属性省略完成时的事件

    /**
     * @param doctorUid 医生ID
     * @param serviceType 服务类型
     */
    public static void startActivity(Context context, String doctorUid, String serviceType) {
            // The extra keys "doc_uid" and "service" must match the keys onCreate reads back, or
            // the page loads with a null id or service label.
            Intent intent = new Intent();
            intent.putExtra("doc_uid", doctorUid);
            intent.putExtra("service", serviceType);
            intent.setClass(context, DocPageActivity.class);
            context.startActivity(intent);
    }

    /**
     * True unless showDoctor finds the doctor does not offer registration but the hospital level
     * contains 二 or 三. In that case the submit button routes registration to openOrderList with
     * the cached location fields instead of openAppointment.
     */
    private boolean useDefaultGuahao = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_page);

        // Colors the status bar with the page accent color and lets the layout draw under it. This
        // only runs on API 23 and above; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#00c8aa"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Read before loading starts, because showDoctor branches on this value when the data
        // arrives.
        serviceType = getIntent().getStringExtra("service");
        presenter = new DoctorCardPresenter(this, this);

        // The id must be set before loadDoctorInfo below, which is called last so that every view
        // field and the menu exist before any callback can touch them.
        presenter.setDoctorId(getIntent().getStringExtra("doc_uid"));
        DocPageServiceListener listener = new DocPageServiceListener(this);
        // The listener wraps this activity so menu selections can reach it; the menu has to exist
        // before initViews attaches its view.
        serviceMenu = new ChoiceList(this, listener);
        initViews();
        bindClickListeners();
        presenter.loadDoctorInfo();
    }

    /**
     * Every tappable view forwards to onClick, which dispatches by view id.
     */
    private void bindClickListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.doc_name_card).setOnClickListener(this);
        findViewById(R.id.docpage_thanks_list).setOnClickListener(this);
        findViewById(R.id.docpage_comment_list).setOnClickListener(this);
        findViewById(R.id.docpage_follow).setOnClickListener(this);
        findViewById(R.id.attention_corner).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        findView(R.id.header_layout).setOnClickListener(this);
        findViewById(R.id.comment_num).setOnClickListener(this);
        findViewById(R.id.docpage_subject).setOnClickListener(this);
        findView(R.id.reason).setOnClickListener(this);
        findView(R.id.header_layout).setOnClickListener(this);
    }


    /**
     * Looks up every view the callbacks write to, and attaches two child views built in code: the
     * recent-questions panel and the service menu.
     */
    private void initViews() {
        reasonList = (LinearLayout) findViewById(R.id.reason_list);
        reasonSection = (LinearLayout) findViewById(R.id.reason);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        serviceTypeView = (TextView) findViewById(R.id.submitText);
        scoreView = (TextView) findViewById(R.id.docpage_score);
        priceImView = (TextView) findViewById(R.id.imPrice);
        priceJtysView = (TextView) findViewById(R.id.jtysPrice);
        priceDhysView = (TextView) findViewById(R.id.dhysPrice);
        fansCountView = (TextView) findViewById(R.id.number_fans);
        serviceCountView = (TextView) findViewById(R.id.number_consult);
        favoriteBadge = (ImageView) findViewById(R.id.docpage_attention);
        starBadge = (ImageView) findViewById(R.id.attention_info);
        followIcon = (ImageView) findViewById(R.id.docpage_follow);
        unfollowIcon = (ImageView) findViewById(R.id.docpage_unfollow);
        hospitalLevelView = (TextView) findViewById(R.id.docpage_hospital_rank);
        hospitalNameView = (TextView) findViewById(R.id.docpage_hospital_name);
        jobView = (TextView) findViewById(R.id.docpage_position);
        departmentView = (TextView) findViewById(R.id.docpage_department);
        nameView = (TextView) findViewById(R.id.name);
        avatarView = (ImageView) findViewById(R.id.docpage_avatar);

        orderContainer = (LinearLayout) findViewById(R.id.rewards);
        orderSection = (LinearLayout) findViewById(R.id.rewards_section);
        commentContainer = (LinearLayout) findViewById(R.id.comment);
        commentSection = (LinearLayout) findViewById(R.id.comment_section);
        recentQuestionsContainer = (LinearLayout) findViewById(R.id.recent_questions);
        // The panel gets a DocPageDoctorProvider over this activity and its root view goes into
        // the recent_questions container. showQuestions fills it later.
        recentQuestionsPanel = new RecentQuestionsPanel(this, new DocPageDoctorProvider(this));
        recentQuestionsContainer.addView(recentQuestionsPanel.getRootView());
        tagListView = (TextView) findViewById(R.id.docpage_subject);
        consultCountView = (TextView) findViewById(R.id.comment_num);
        // subjectText is still empty here. The layout listener is attached so it fires after
        // tagListView has been laid out with whatever text showDoctor sets.
        tagListView.setText(subjectText);
        tagListView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        consultTitleView = (TextView) findViewById(R.id.comment_subject);

        hospitalAddressView = (TextView) findViewById(R.id.docpage_hospital_address);
        // serviceMenu is set in onCreate before this method runs, so its view is added into
        // docpage_service_container here.
        if (serviceMenu != null) {
            FrameLayout serviceSection = (FrameLayout) findViewById(R.id.docpage_service_container);
            serviceSection.addView(serviceMenu.getView());
        }
    }


    private RelativeLayout headerLayout;

    @Override
    public void setStatistical() {
        // Sets the inherited statistical field to this page's fixed key.
        statistical = "p_yszy";
    }

    /**
     * Switches both follow icons to the pair showDoctor uses for a followed doctor and shows one
     * more fan. The base count is re-read from the presenter's bean on each call, not from the
     * displayed text. For example, fans "12" shows 13. A non-numeric count such as "abc" throws
     * inside the try, which is swallowed, so the count is left unchanged while the toast still
     * appears.
     */
    @Override
    public void onDataLoaded() {
        followIcon.setImageResource(R.drawable.ysj_gzhui_btn_on);
        unfollowIcon.setImageResource(R.drawable.ysj_gzhui_btn_off);

        //增加关注度
        DoctorBean bean = presenter.doctorBean;
        if (bean != null) {
            if (bean.getFans_num() != null && bean.getFans_num().length() > 0) {
                int num = 0;

                try {
                    num = Integer.parseInt(presenter.doctorBean.getFans_num());
                    num++;

                    fansCountView.setText(String.valueOf(num));
                } catch (Exception e) {
                }
            }
        }
        IconToastUtils.showShortToast(this, "关注成功");

    }

    /**
     * The checks are independent ifs, not else-if, so each one is tested for every tap. The name
     * card, comment count, subject, reason section and header all lead to openDoctorInfo.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
        if (v.getId() == R.id.doc_name_card
                || v.getId() == R.id.comment_num || R.id.docpage_subject == v.getId()) {
            presenter.openDoctorInfo();
        }
        if (v.getId() == R.id.docpage_thanks_list) {
            presenter.openThanksList();
        }
        if (v.getId() == R.id.docpage_comment_list) {
            presenter.openEstimateList();
        }
        if (v.getId() == R.id.docpage_follow) {
            presenter.toggleAttention();
        }
        if (v.getId() == R.id.attention_corner) {
            presenter.toggleAttention();
        }
        // The submit button acts on the current serviceType, which showDoctor may have chosen. A
        // label matching none of the four does nothing.
        if (v.getId() == R.id.submit) {
            if (serviceType.equals("图文问诊")) {
                presenter.startImConsult();
            } else if (serviceType.equals("家庭医生")) {
                presenter.openFamilyDoctorPage();
            } else if (serviceType.equals("电话咨询")) {
                presenter.openDhysPage();
            } else if (serviceType.equals("预约挂号")) {
                // useDefaultGuahao is only cleared in showDoctor. Until the data arrives,
                // registration goes to openAppointment.
                if (useDefaultGuahao) {
                    presenter.openAppointment(starred);
                } else {
                    presenter.openOrderList(province, city, hospitalId, majorFirst, majorSecond, starred, doctorBean);
                }
            }
        }
        if (v.getId() == R.id.reason || v.getId() == R.id.header_layout) {
            presenter.openDoctorInfo();
        }
    }

    @Override
    public void onDismiss() {
        showDialog();
    }

    @Override
    public void onShow() {
        dismissLoadingDialog();
    }

    /**
     * Shows at most the first five items, so i reaches 5 and the loop breaks. Rows are appended
     * without clearing orderContainer, so each call adds rows. A null or empty list hides the
     * whole section.
     */
    @Override
    public void showRewards(List<OrderInfo> items) {
        if (null != items && items.size() > 0) {
            orderSection.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                if (i >= 5) {
                    break;
                }

                OrderInfo item = items.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.thanks_item, orderContainer, false);
                // The item's getTime() string is handed to ImageDisplayHelper as the image to
                // show. If it is null or empty, the default user icon is used instead.
                if (null != item.getTime() && item.getTime().length() > 0) {
                    ImageDisplayHelper.getInstance().displayDefault(item.getTime(), (ImageView) view.findViewById(R.id.thanks_avatar));
                } else {
                    ((ImageView) view.findViewById(R.id.thanks_avatar)).setImageResource(R.drawable.icon_default_user);
                }

                // Truncates department using a width count where each Chinese character counts 2
                // and any other character counts 1. The check happens before each character is
                // added, so the result can reach 9. Example: "ABCDEFGHIJ" becomes "ABCDEFGH";
                // "A张三李四王" runs 1, 3, 5, 7, 9 and becomes "A张三李四". A null department leaves
                // cutString empty.
                String cutString = "";
                if (null != item.getDepartment()) {
                    String department = item.getDepartment();
                    //截取限制文字长度
                    int k = 8;
                    int num = 0;
                    int j = 0;
                    while (num < k && j < department.length()) {
                        String letter = department.substring(j, j + 1);
                        if (TextUtil.isChineseChar(letter)) {
                            num += 2;
                        } else {
                            num += 1;
                        }
                        cutString += letter;
                        j++;
                    }
                }
                if (null != item.getTitle()) {
                    String title = item.getTitle();
                    int length = 0;
                    length = title.length();
                    // The span starts after cutString plus the one-character "给" and is exactly as
                    // long as the title. Example: cutString "张三" (2 chars) and title "王" give the
                    // text "张三给王医生送心意" and the span [3, 4), which covers only 王.
                    String subject = cutString + "给" + title + "医生送心意";
                    Spannable sp = new SpannableString(subject);
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#00c8aa")), cutString.length() + 1, length + cutString.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) view.findViewById(R.id.prompt_text)).setText(sp);
                } else {
                    ((TextView) view.findViewById(R.id.prompt_text)).setText("");
                }
                if (null != item.getContent()) {
                    ((TextView) view.findViewById(R.id.thanks_content)).setText(item.getContent());
                } else {
                    ((TextView) view.findViewById(R.id.thanks_content)).setText("");
                }
                // The amount text gets a "元" suffix; a null status leaves the amount view blank.
                if (null != item.getStatus()) {
                    String status = item.getStatus() + "元";
                    ((TextView) view.findViewById(R.id.thanks_money)).setText(status);
                } else {
                    ((TextView) view.findViewById(R.id.thanks_money)).setText("");
                }

                // Each row is given a fixed 67dp height, converted to pixels by DensityUtil,
                // instead of the height from the inflated layout.
                int merchantHeight = DensityUtil.dpToPx(67.0F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, merchantHeight);
                orderContainer.addView(view, params);
            }
        } else {
            orderSection.setVisibility(View.GONE);
        }
    }

    /**
     * Like showRewards, this shows at most five rows, appends without clearing, and hides the
     * section for a null or empty list. Rows wrap their content height. The name view gets "患者："
     * plus getDoctorName(), the time view gets getHospital(), and the content view gets
     * getAvatar(); each is blanked when its value is null.
     */
    @Override
    public void showEvaluations(List<DoctorInfo> doctorComments) {
        if (null != doctorComments && doctorComments.size() > 0) {
            commentSection.setVisibility(View.VISIBLE);

            for (int i = 0; i < doctorComments.size(); i++) {
                if (i >= 5) {
                    break;
                }
                View view = LayoutInflater.from(this).inflate(R.layout.estimate_item, commentContainer, false);
                int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);


                DoctorInfo item = doctorComments.get(i);

                if (null != item.getDoctorName()) {
                    String nameText = "患者：" + item.getDoctorName();
                    ((TextView) view.findViewById(R.id.name)).setText(nameText);
                } else {
                    ((TextView) view.findViewById(R.id.name)).setText("");
                }
                if (null != item.getHospital()) {
                    ((TextView) view.findViewById(R.id.time)).setText(item.getHospital());
                } else {
                    ((TextView) view.findViewById(R.id.time)).setText("");
                }
                if (null != item.getAvatar()) {
                    ((TextView) view.findViewById(R.id.content)).setText(item.getAvatar());
                } else {
                    ((TextView) view.findViewById(R.id.content)).setText("");
                }
                ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star);
                // Maps the score to half-star images, with each upper bound inclusive. Examples:
                // 3.2 falls in (3.0, 3.5] and shows three and a half stars; 0.5 or lower,
                // negatives included, shows zero; above 4.5 shows five. A NaN score matches no
                // branch and keeps the default star image set just above.
                if (item.getScore() <= 0.5) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_zero);
                } else if (item.getScore() > 0.5 && item.getScore() <= 1.0) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_one);
                } else if (item.getScore() > 1.0 && item.getScore() <= 1.5) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_onehalf);
                } else if (item.getScore() > 1.5 && item.getScore() <= 2.0) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_two);
                } else if (item.getScore() > 2.0 && item.getScore() <= 2.5) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_twohalf);
                } else if (item.getScore() > 2.5 && item.getScore() <= 3.0) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_three);
                } else if (item.getScore() > 3.0 && item.getScore() <= 3.5) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_threehalf);
                } else if (item.getScore() > 3.5 && item.getScore() <= 4.0) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_four);
                } else if (item.getScore() > 4.0 && item.getScore() <= 4.5) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_fourhalf);
                } else if (item.getScore() > 4.5) {
                    ((ImageView) view.findViewById(R.id.star)).setImageResource(R.drawable.home_that_pj_star_five);
                }
                commentContainer.addView(view, params);
            }
        } else {
            commentSection.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean returns at once, leaving every view and the service menu as they were.
     */
    @Override
    public void showDoctor(DoctorBean doctorBean) {
        if (doctorBean == null) {
            return;
        }

        this.doctorBean = doctorBean;

        //下预约指定医生
        this.province = doctorBean.getProvince();
        this.city = doctorBean.getCity();
        this.hospitalId = doctorBean.getHospitalid();
        this.majorFirst = doctorBean.getMajor_first();
        this.majorSecond = doctorBean.getMajor_second();
        this.rank = doctorBean.getRank();

        if (null != doctorBean.getName()) {
            nameView.setText(doctorBean.getName());
        } else {
            nameView.setText("");
        }

        // Each reason becomes a single-line row, ellipsized at the end and appended to
        // reasonSection. With no reasons, the section keeps the visibility its layout gives it.
        if (doctorBean.getReason() != null && doctorBean.getReason().size() != 0) {
            reasonSection.setVisibility(View.VISIBLE);
            reasonList.removeAllViews();
            for (DoctorDetailPage1822Entity.DataBean.Reasons reasonRc : doctorBean.getReason()) {
                View view = View.inflate(this, R.layout.reason_item, null);

                TextView textView = (TextView) view.findViewById(R.id.reason_text);
                textView.setText(reasonRc.getReason());
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
                reasonSection.addView(view);
            }
        }

        // Only a non-empty photo value is loaded; otherwise the avatar keeps its layout image.
        if (null != doctorBean.getPhoto() && doctorBean.getPhoto().length() > 0) {
            ImageDisplayHelper.getInstance().displayDefault(doctorBean.getPhoto(), avatarView);
        }

        if (!TextUtils.isEmpty(doctorBean.getHos_addr())) {
            hospitalAddressView.setText(doctorBean.getHos_addr());
        }

        if (null != doctorBean.getJob()) {
            jobView.setText(doctorBean.getJob());
        } else {
            jobView.setText("");
        }

        if (null != doctorBean.getDepartment()) {
            departmentView.setText(doctorBean.getDepartment());
        } else {
            departmentView.setText("");
        }

        // The hospital level and name are hidden only when null; an empty string keeps the view
        // visible but blank.
        if (null != doctorBean.getHospital_level()) {
            hospitalLevelView.setText(doctorBean.getHospital_level());
            hospitalLevelView.setVisibility(View.VISIBLE);
        } else {
            hospitalLevelView.setVisibility(View.GONE);
        }

        if (null != doctorBean.getHospital()) {
            hospitalNameView.setText(doctorBean.getHospital());
            hospitalNameView.setVisibility(View.VISIBLE);
        } else {
            hospitalNameView.setVisibility(View.GONE);
        }

        if (null != doctorBean.getSubject()) {
            subjectText = "擅长：" + doctorBean.getSubject();
            tagListView.setText(subjectText);
        }

        // A followed doctor gets the same icon pair that onDataLoaded sets; otherwise the "_pop"
        // variants are shown.
        if (doctorBean.isFocus() == true) {
            unfollowIcon.setImageResource(R.drawable.ysj_gzhui_btn_off);
            followIcon.setImageResource(R.drawable.ysj_gzhui_btn_on);
        } else {
            followIcon.setImageResource(R.drawable.ysj_gzhui_btn_on_pop);
            unfollowIcon.setImageResource(R.drawable.ysj_gzhui_btn_off_pop);
        }

        // When starred, only starBadge is made visible and favoriteBadge is left as the layout has
        // it. When not starred, both are hidden.
        starred = doctorBean.isStar();
        if (doctorBean.isStar() == true) {
            starBadge.setVisibility(View.VISIBLE);
        } else {
            favoriteBadge.setVisibility(View.GONE);
            starBadge.setVisibility(View.GONE);
        }

        if (null != doctorBean.getServiceNum()) {
            serviceCountView.setText(doctorBean.getServiceNum());
        } else {
            serviceCountView.setText("0");
        }

        if (null != doctorBean.getFans_num()) {
            fansCountView.setText(doctorBean.getFans_num());
        } else {
            fansCountView.setText("0");
        }

        // The price is parsed as a float and cast to int, truncating toward zero: "29.9" shows
        // "29元/次". It must parse as a float, because NumberFormatException is not caught here. The
        // other two prices are shown as raw strings, family doctor with "元/周" and phone with no
        // unit.
        if (null != doctorBean.getPrice_im() && doctorBean.getPrice_im().length() > 0) {
            int price = (int) Float.parseFloat(doctorBean.getPrice_im());
            priceImView.setText(String.valueOf(price) + "元/次");
        } else {
            priceImView.setText("");
        }
        if (null != doctorBean.getPrice_jtys()) {
            priceJtysView.setText(doctorBean.getPrice_jtys() + "元/周");
        } else {
            priceJtysView.setText("");
        }
        if (null != doctorBean.getPrice_dhys()) {
            priceDhysView.setText(doctorBean.getPrice_dhys());
        } else {
            priceDhysView.setText("");
        }
        if (null != doctorBean.getScore()) {
            scoreView.setText(doctorBean.getScore());
        } else {
            scoreView.setText("0");
        }

        // The bottom button text is rebuilt from scratch. For the consultation and family-doctor
        // services, the label, the submit_money view and the submit_time view read together: price
        // "30" gives "图文问诊(30元" + "/次" + ")". The phone service puts its price and closing
        // parenthesis inline and hides both extra views. Registration always shows the fixed free
        // label.
        serviceTypeView.setText("");
        ((TextView) findViewById(R.id.submit_money)).setText("");
        ((TextView) findViewById(R.id.submit_time)).setText("");
        if (serviceType.equals("图文问诊")) {
            if (null != doctorBean.getPrice_im()) {
                serviceTypeView.setText("图文问诊(" + doctorBean.getPrice_im() + "元");
                ((TextView) findViewById(R.id.submit_money)).setText("/次");
                ((TextView) findViewById(R.id.submit_time)).setText(")");
                findViewById(R.id.submit_money).setVisibility(View.VISIBLE);
                findViewById(R.id.submit_time).setVisibility(View.VISIBLE);
            } else {
                serviceTypeView.setText("图文问诊");
                findViewById(R.id.submit_money).setVisibility(View.GONE);
                findViewById(R.id.submit_time).setVisibility(View.GONE);

            }
        } else if (serviceType.equals("家庭医生")) {
            if (null != doctorBean.getPrice_jtys()) {
                serviceTypeView.setText("家庭医生(" + doctorBean.getPrice_jtys() + "元");
                ((TextView) findViewById(R.id.submit_money)).setText("/周");
                ((TextView) findViewById(R.id.submit_time)).setText(")");
                findViewById(R.id.submit_money).setVisibility(View.VISIBLE);
                findViewById(R.id.submit_time).setVisibility(View.VISIBLE);


            } else {
                serviceTypeView.setText("家庭医生");
                findViewById(R.id.submit_money).setVisibility(View.GONE);
                findViewById(R.id.submit_time).setVisibility(View.GONE);
            }
        } else if (serviceType.equals("电话咨询")) {
            if (null != doctorBean.getPrice_dhys() && doctorBean.getPrice_dhys().length() > 0) {
                serviceTypeView.setText("电话咨询(" + doctorBean.getPrice_dhys() + ")");
                findViewById(R.id.submit_money).setVisibility(View.GONE);
                findViewById(R.id.submit_time).setVisibility(View.GONE);
            } else {
                serviceTypeView.setText("电话咨询");
                findViewById(R.id.submit_money).setVisibility(View.GONE);
                findViewById(R.id.submit_time).setVisibility(View.GONE);

            }
        } else if (serviceType.equals("预约挂号")) {
            serviceTypeView.setText("预约挂号(免费预约)");
            findViewById(R.id.submit_money).setVisibility(View.GONE);
            findViewById(R.id.submit_time).setVisibility(View.GONE);

        }

        //处理下方点击的服务
        if (doctorBean.isService_im() == true && serviceType.equals("图文问诊")) {
            String price = "";
            if (doctorBean.getPrice_im() != null) {
                price = doctorBean.getPrice_im() + "元/次";
            }

            serviceMenu.addItem("图文问诊", price, R.drawable.icon_tuwen_big, true, true);
        }

        if (doctorBean.isService_jtys() == true && serviceType.equals("家庭医生")) {
            String price = "";
            if (doctorBean.getPrice_jtys() != null) {
                price = doctorBean.getPrice_jtys() + "元/周";
            }
            serviceMenu.addItem("家庭医生", price, R.drawable.icon_jtys, true, true);
        }

        if (doctorBean.isService_dhys() == true && serviceType.equals("电话咨询")) {
            String price = "";
            if (doctorBean.getPrice_dhys() != null) {
                price = doctorBean.getPrice_dhys();
            }
            serviceMenu.addItem("电话咨询", price, R.drawable.icon_dhys, true, true);
        }

        if (doctorBean.isService_guahao() == true && serviceType.equals("预约挂号")) {
            serviceMenu.addItem("预约挂号", "免费预约", R.drawable.icon_guahao_big, true, true);
        }

        // When serviceType is empty, the first offered service in this order takes the selected
        // slot, becomes serviceType and rewrites the button text. Later services see a non-empty
        // label and are added with false. Example: empty label with only 家庭医生 and 预约挂号 offered
        // gives 家庭医生 (selected), 预约挂号, then 图文问诊 and 电话咨询 as not opened.
        if (doctorBean.isService_im() == true && !serviceType.equals("图文问诊")) {
            String price = "";
            if (doctorBean.getPrice_im() != null) {
                price = doctorBean.getPrice_im() + "元/次";
            }
            if (serviceType.length() == 0) {
                serviceMenu.addItem("图文问诊", price, R.drawable.icon_tuwen_big, true, true);
                serviceType = "图文问诊";

                if (null != doctorBean.getPrice_im()) {
                    serviceTypeView.setText("图文问诊(" + doctorBean.getPrice_im() + "元");
                    ((TextView) findViewById(R.id.submit_money)).setText("/次");
                    ((TextView) findViewById(R.id.submit_time)).setText(")");
                    findViewById(R.id.submit_money).setVisibility(View.VISIBLE);
                    findViewById(R.id.submit_time).setVisibility(View.VISIBLE);

                } else {
                    serviceTypeView.setText("图文问诊");
                    findViewById(R.id.submit_money).setVisibility(View.GONE);
                    findViewById(R.id.submit_time).setVisibility(View.GONE);

                }
            } else {
                serviceMenu.addItem("图文问诊", price, R.drawable.icon_tuwen_big, false, true);
            }
        }

        // Same pattern as the block above, for the family doctor service with its "元/周" price and
        // "/周" button suffix.
        if (doctorBean.isService_jtys() == true && !serviceType.equals("家庭医生")) {
            String price = "";
            if (doctorBean.getPrice_jtys() != null) {
                price = doctorBean.getPrice_jtys() + "元/周";
            }
            if (serviceType.length() == 0) {
                serviceMenu.addItem("家庭医生", price, R.drawable.icon_jtys, true, true);
                serviceType = "家庭医生";
                if (null != doctorBean.getPrice_jtys()) {
                    serviceTypeView.setText("家庭医生(" + doctorBean.getPrice_jtys() + "元");
                    ((TextView) findViewById(R.id.submit_money)).setText("/周");
                    ((TextView) findViewById(R.id.submit_time)).setText(")");
                    findViewById(R.id.submit_money).setVisibility(View.VISIBLE);
                    findViewById(R.id.submit_time).setVisibility(View.VISIBLE);


                } else {
                    serviceTypeView.setText("家庭医生");
                    findViewById(R.id.submit_money).setVisibility(View.GONE);
                    findViewById(R.id.submit_time).setVisibility(View.GONE);
                }
            } else {
                serviceMenu.addItem("家庭医生", price, R.drawable.icon_jtys, false, true);
            }
        }

        // Same pattern for the phone service. Its price goes inline in the button text, so both
        // suffix views stay hidden.
        if (doctorBean.isService_dhys() == true && !serviceType.equals("电话咨询")) {
            String price = "";
            if (doctorBean.getPrice_dhys() != null) {
                price = doctorBean.getPrice_dhys();
            }
            if (serviceType.length() == 0) {
                serviceMenu.addItem("电话咨询", price, R.drawable.icon_dhys, true, true);
                serviceType = "电话咨询";

                if (null != doctorBean.getPrice_dhys() && doctorBean.getPrice_dhys().length() > 0) {
                    serviceTypeView.setText("电话咨询(" + doctorBean.getPrice_dhys() + ")");
                    findViewById(R.id.submit_money).setVisibility(View.GONE);
                    findViewById(R.id.submit_time).setVisibility(View.GONE);
                } else {
                    serviceTypeView.setText("电话咨询");
                    findViewById(R.id.submit_money).setVisibility(View.GONE);
                    findViewById(R.id.submit_time).setVisibility(View.GONE);

                }
            } else {
                serviceMenu.addItem("电话咨询", price, R.drawable.icon_dhys, false, true);
            }
        }

        // Registration is free, so there is no price branch. When it is picked as the default, the
        // button gets the fixed free label.
        if (doctorBean.isService_guahao() == true && !serviceType.equals("预约挂号")) {
            if (serviceType.length() == 0) {
                serviceMenu.addItem("预约挂号", "免费预约", R.drawable.icon_guahao_big, true, true);
                serviceType = "预约挂号";

                serviceTypeView.setText("预约挂号(免费预约)");
                findViewById(R.id.submit_money).setVisibility(View.GONE);
                findViewById(R.id.submit_time).setVisibility(View.GONE);

            } else {
                serviceMenu.addItem("预约挂号", "免费预约", R.drawable.icon_guahao_big, false, true);
            }
        }

        // Services the doctor does not offer are appended last, with the disabled icon and both
        // flags false.
        if (doctorBean.isService_im() == false) {
            serviceMenu.addItem("图文问诊", "暂未开通", R.drawable.icon_tuwen_big_disable, false, false);
        }
        if (doctorBean.isService_jtys() == false) {
            serviceMenu.addItem("家庭医生", "暂未开通", R.drawable.icon_jtys_disable, false, false);
        }
        if (doctorBean.isService_dhys() == false) {
            serviceMenu.addItem("电话咨询", "暂未开通", R.drawable.icon_dhys_disable, false, false);
        }
        // Registration is the exception. If the hospital level contains 二 or 三, the item keeps the
        // enabled icon with the last flag true and clears useDefaultGuahao, so submit uses
        // openOrderList. A null or other level gives the disabled item.
        if (doctorBean.isService_guahao() == false) {

            if (null != doctorBean.getHospital_level()
                    && (doctorBean.getHospital_level().contains("二") || doctorBean.getHospital_level().contains("三"))) {
                useDefaultGuahao = false;
                serviceMenu.addItem("预约挂号", "暂未开通", R.drawable.icon_guahao_big, false, true);
            } else {
                serviceMenu.addItem("预约挂号", "暂未开通", R.drawable.icon_guahao_big_disable, false, false);
            }
        }
    }

    /**
     * A null or empty list leaves the panel showing whatever it had before; only a non-empty list
     * replaces its items.
     */
    @Override
    public void showQuestions(List<RecentQuestionsPanel.RecentQuestionItem> questionList) {
        if (null != questionList && questionList.size() > 0) {
            recentQuestionsPanel.setItems(questionList);
        }
    }
}
