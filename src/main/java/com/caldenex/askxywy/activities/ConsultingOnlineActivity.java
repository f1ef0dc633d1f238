/*
 * Shows the online-consultation home: a RecyclerView of doctors whose header holds a banner pager
 * with indicator dots and shortcut links. onCreate calls initViews, which wires the list, header
 * and clicks and then calls requestHomeData; that method shows a dialog and sends an
 * IndexHomeRequest to ConsultingOnlineDataCallback. Pull-to-refresh sends the same request to
 * ConsultingOnlineRefreshCallback. parseBanners and parseRewardDoctors turn a response entity into
 * beans, and applyBanners and createDots put banners on screen. Those last two, and the page
 * listener, size-check the shared field banners rather than an argument, so the field must hold
 * the current banner list before they run.
 */
package com.caldenex.askxywy.activities;

import vendor.base.request.context.AppContext;
import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.ConsultOnlinePagerAdapter;
import com.caldenex.askxywy.adapters.DoctorListAdapter;
import com.caldenex.askxywy.api.IndexHomeRequest;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.hotdoc.activity.PopularDepartmentActivity;
import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.model.entity.AutoScrollPagerBean;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.IndexHome3InteractorEntity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CollectionUtils;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.askxywy.widget.autoscrollviewpager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own refresh listener and click listener, so onClick tells the header's views
 * apart by id.
 */
public class ConsultingOnlineActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener, View.OnClickListener {
    private AutoScrollViewPager bannerPager;
    private LinearLayout dotContainer;
    /**
     * Stays null until the first applyBanners call that passes its guard; later calls reuse it and
     * only swap its items.
     */
    ConsultOnlinePagerAdapter bannerAdapter;
    List<AutoScrollPagerBean> banners;//轮播图的列表
    PullToRefreshView refreshView;
    private View headerView;
    private HeaderFooterAdapter headerWrapperAdapter;
    private RecyclerView doctorRecycler;
    DoctorListAdapter doctorAdapter;
    List<DoctorBean> doctors = new ArrayList<>();
    private RelativeLayout headerLayout;
    /**
     * Given to the pager through setInterval only when the adapter is first created.
     */
    private int bannerInterval = 3000;
    private ImageView[] dots;//轮播的点

    /**
     * 发送请求
     */
    private void requestData() {
        // Sends the same request as requestHomeData, but without the loading dialog and with the
        // refresh callback as receiver.
        ConsultingOnlineRefreshCallback callback = new ConsultingOnlineRefreshCallback(this);
        new IndexHomeRequest(AppContext.getDefault(), null, callback, 100,0,1,0,1).send();
    }


    /**
     * Builds one dot per banner, but only when there are two or more banners; otherwise the
     * container and the dots array stay as they were. Old dots are removed first, so repeated
     * calls do not pile up. For example, with 3 banners, dots[0] shows dot_on and dots[1] and
     * dots[2] show dot_off.
     */
    final void createDots() {
        if (banners != null && banners.size() >= 2) {
            dotContainer.removeAllViews();
            dots = new ImageView[banners.size()];
            //轮播图的点
            for (int i = 0; i < banners.size(); i++) {
                ImageView view = new ImageView(this);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // setPadding takes pixels, so the gap between dots does not scale with screen
                // density.
                view.setPadding(5, 5, 5, 5);
                dots[i] = view;
                if (i == 0) {
                    dots[i].setImageResource(R.drawable.dot_on);
                } else {
                    dots[i].setImageResource(R.drawable.dot_off);
                }
                dotContainer.addView(dots[i]);
            }
        }
    }

    /** 显示加载框并请求首页数据。
     *
     */
    private void requestHomeData() {
        showDialog();
        ConsultingOnlineDataCallback dataCallback = new ConsultingOnlineDataCallback(this);
        new IndexHomeRequest(AppContext.getDefault(), null, dataCallback, 100,0,1,0,1).send();
    }

    /** 绑定click事件 */
    private void bindClickListeners() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.search_tv).setOnClickListener(this);

        headerView.findViewById(R.id.internal_medicine_tv).setOnClickListener(this);
        headerView.findViewById(R.id.internal_medicine_rl).setOnClickListener(this);

        headerView.findViewById(R.id.surgery_tv).setOnClickListener(this);
        headerView.findViewById(R.id.surgery_rl).setOnClickListener(this);

        headerView.findViewById(R.id.gynaecology_rl).setOnClickListener(this);
        headerView.findViewById(R.id.gynaecology_tv).setOnClickListener(this);

        headerView.findViewById(R.id.pediatrics_rl).setOnClickListener(this);
        headerView.findViewById(R.id.pediatrics_tv).setOnClickListener(this);

        headerView.findViewById(R.id.others_rl).setOnClickListener(this);
        headerView.findViewById(R.id.others_tv).setOnClickListener(this);

        headerView.findViewById(R.id.health_whisper_tv).setOnClickListener(this);
        headerView.findViewById(R.id.quick_advice_tv).setOnClickListener(this);

        headerView.findViewById(R.id.hot_consult_more_tv).setOnClickListener(this);
        headerView.findViewById(R.id.hot_consult_more_iv).setOnClickListener(this);
    }

    /**
     * The steps must run in this order. The doctor adapter is wrapped in HeaderFooterAdapter so
     * the header scrolls with the list. The pager, dot container and click bindings all need
     * headerView to exist. The data request comes last, once everything it will update is in
     * place.
     */
    private void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        refreshView = (PullToRefreshView) findViewById(R.id.refresh_list_prv);
        refreshView.setOnRefreshListener(this);
        refreshView.setEnabled(true);
        doctorRecycler = (RecyclerView) findViewById(R.id.doctor_list_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        doctorRecycler.setLayoutManager(linearLayoutManager);
        doctorAdapter = new DoctorListAdapter(this);
        headerWrapperAdapter = new HeaderFooterAdapter<>(doctorAdapter);

        headerView =View.inflate(this,R.layout.header_online_consult_layout,null);
        headerWrapperAdapter.addHeaderView(headerView);
        doctorRecycler.setAdapter(headerWrapperAdapter);
        bannerPager = (AutoScrollViewPager) headerView.findViewById(R.id.top_view_pager);
        dotContainer = (LinearLayout)headerView.findViewById(R.id.dots_container);
        bindClickListeners();
        requestHomeData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.internal_medicine_tv||v.getId() == R.id.internal_medicine_rl){  //内科
            AnalyticsHelper.trackEvent(this, "b_OnVisits_dpt_nk");
            PopularDepartmentActivity.startWithDepartment(this, "内科");
        }else if (v.getId() == R.id.surgery_tv||v.getId() == R.id.surgery_rl){  //外科
            AnalyticsHelper.trackEvent(this, "b_OnVisits_dpt_wk");
            PopularDepartmentActivity.startWithDepartment(this, "外科");
        }else if (v.getId() == R.id.gynaecology_rl||v.getId() == R.id.gynaecology_tv){  //妇科
            AnalyticsHelper.trackEvent(this, "b_OnVisits_dpt_fk");
            PopularDepartmentActivity.startWithDepartment(this, "妇科");
        }else if (v.getId() == R.id.pediatrics_rl||v.getId() == R.id.pediatrics_tv){  //儿科
            AnalyticsHelper.trackEvent(this, "b_OnVisits_dpt_ek");
            PopularDepartmentActivity.startWithDepartment(this, "儿科");
        } else if (v.getId() == R.id.others_tv||v.getId() == R.id.others_rl){  //其他科室
            AnalyticsHelper.trackEvent(this, "b_OnVisits_dpt_more");
            PopularDepartmentActivity.start(this);
        }else if (v.getId() == R.id.back_iv){  //返回按钮
            finish();
        }else if (v.getId() == R.id.search_tv){  //搜索
            AnalyticsHelper.trackEvent(this, "b_OnVisits_so");
            SearchActivity.start(this, SearchActivity.EnterType.MainType);

        }else if (v.getId() == R.id.hot_consult_more_tv||v.getId() == R.id.hot_consult_more_iv){  //热门医生更多
            AnalyticsHelper.trackEvent(this, "b_OnVisits_hotdc_more");
            PopularDepartmentActivity.start(this);
        }else if (v.getId() == R.id.health_whisper_tv) { //健康悄悄话
            AnalyticsHelper.trackEvent(this, "b_OnVisits_HotAdvice");
            HotProblemActivity.launch(this);
        }else if (v.getId() == R.id.quick_advice_tv){  //问诊专家
            AnalyticsHelper.trackEvent(this, "b_OnVisits_AuickAdvice");
            SpecialDocVisitActivity.start(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulting_online);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.trackEvent(this, "b_OnVisits_hotdc_list");
    }

    @Override
    public void setStatistical() {
        statistical = "p_OnVisits";
    }
    /**
     * The guard tests the field this.banners, while the argument is what the adapter shows. The
     * first call that passes the guard creates the adapter, sets the interval and starts
     * auto-scrolling; later calls only replace the adapter's items. If the field is null or empty,
     * nothing changes.
     */
    void applyBanners(List<AutoScrollPagerBean> banners) {
        if (this.banners != null && this.banners.size() > 0) {
            if (bannerAdapter == null) {
                bannerAdapter = new ConsultOnlinePagerAdapter(this,1,"ConsultingOnlineActivity");
                bannerAdapter.setItems(banners);
                bannerPager.setInterval(bannerInterval);
                bannerPager.setAdapter(bannerAdapter);
                bannerPager.startAutoScroll();
            } else {
                bannerAdapter.setItems(banners);
            }
            // Jumps to the largest multiple of the banner count that is not above 1000, so
            // position % size is 0 and the first banner and first dot line up. For example, with 3
            // banners, 1000 % 3 = 1, so the pager moves to item 999, and 999 % 3 = 0.
            bannerPager.setCurrentItem(1000 - 1000 % this.banners.size());
            // setOnPageChangeListener keeps only one listener, so each call replaces the one set
            // before it.
            bannerPager.setOnPageChangeListener(new AutoBannerOnPageChangeListener());
        }
    }


    @Override
    public void onRefresh() {
        requestData();
    }

    /**
     * Only page selection matters here: it moves the highlighted dot to the banner now showing.
     */
    public class AutoBannerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Nothing is highlighted when createDots has not built dots, or when there is a single
            // dot or fewer than two banners.
            if (dots == null) {
                return;
            }
            if (dots.length == 1) {
                return;
            }
            if (banners == null || banners.size() < 2) {
                return;
            }
            for (int i = 0; i < dots.length; i++) {
                // Maps the pager position to a banner index. For example, with 4 banners, position
                // 1001 gives index 1.
                int selected = position % CollectionUtils.sizeOf(banners);
                // The selected dot is set on and every other dot is set off. The index comes from
                // the current size of banners, while the array length comes from the count when
                // createDots last ran.
                if (selected < banners.size()) {
                    dots[selected].setImageResource(R.drawable.dot_on);
                    if (selected == i) {
                        continue;
                    }
                    dots[i].setImageResource(R.drawable.dot_off);
                }
            }
        }
    }


    /**
     * Builds one DoctorBean per reward-doctor entry. Text fields are copied only when not empty,
     * the doctor id only when positive, and the service count only when zero or more. Hospital
     * level and the price fields are copied as they are. The list is iterated with no null check,
     * so the response must contain it.
     */
    final List<DoctorBean> parseRewardDoctors(IndexHome3InteractorEntity entity) {
        List<DoctorBean> homeDoctorBeans = new ArrayList<>();
        List<IndexHome3InteractorEntity.DataBean.RewardDoctorListBean> rewardDoctorList = entity.getData().getReward_doctor_list();
        for (IndexHome3InteractorEntity.DataBean.RewardDoctorListBean rewardDoctorListBean : rewardDoctorList) {
            DoctorBean bean = new DoctorBean();
            bean.setPhoto(rewardDoctorListBean.getPhoto());

            if (CommonUtil.isNotEmpty(rewardDoctorListBean.getRealname())) {
                bean.setName(rewardDoctorListBean.getRealname());
            }
            if (CommonUtil.isNotEmpty(rewardDoctorListBean.getJob())) {
                bean.setJob(rewardDoctorListBean.getJob());
            }
            if (rewardDoctorListBean.getDocid()>0){
                bean.setDoctor_id(String.valueOf(rewardDoctorListBean.getDocid()));
            }
            if (rewardDoctorListBean.getH_num()>=0){
                bean.setServiceNum(String.valueOf(rewardDoctorListBean.getH_num()));
            }
            if (CommonUtil.isNotEmpty(rewardDoctorListBean.getHospital())) {
                bean.setHospital(rewardDoctorListBean.getHospital());
            }
            if (CommonUtil.isNotEmpty(rewardDoctorListBean.getSpeciality())) {
                bean.setSubject(rewardDoctorListBean.getSpeciality());
            }
            bean.setHospital_level(rewardDoctorListBean.getHosp_level());
            if (CommonUtil.isNotEmpty(rewardDoctorListBean.getStarscore())) {
                // The star score text is parsed as a float, for example "4.5" becomes 4.5f. Text
                // that is not numeric throws NumberFormatException and ends the whole parse.
                bean.setRating(Float.parseFloat(rewardDoctorListBean.getStarscore()));
            }
            bean.setHot_doctor_price(rewardDoctorListBean.getAmount());
            bean.setHot_doctor_discount_price(String.valueOf(rewardDoctorListBean.getPaper()));
            bean.setHot_doctor_diff_price(rewardDoctorListBean.getDiff());
            // The entry's subject becomes the bean's department, while the entry's speciality
            // (above) becomes the bean's subject.
            bean.setDepartment(rewardDoctorListBean.getSubject());
            homeDoctorBeans.add(bean);
        }
            return homeDoctorBeans;
    }

    /**
     * Returns an empty list when the response has no banner entries. Each entry still becomes a
     * bean even when its image, name and detail URL are all empty; each of those fields is copied
     * only when not empty.
     */
    List<AutoScrollPagerBean> parseBanners(IndexHome3InteractorEntity entity) {
        List<AutoScrollPagerBean> bannerBeans = new ArrayList<>();
        List<IndexHome3InteractorEntity.DataBean.LunboResponseBean> bannerList = entity.getData().getLunbo_response();
        if (bannerList != null && bannerList.size() > 0) {
            for (IndexHome3InteractorEntity.DataBean.LunboResponseBean bannerBean : bannerList) {
                AutoScrollPagerBean bean = new AutoScrollPagerBean();
                if (CommonUtil.isNotEmpty(bannerBean.getImageUrl())) {
                    bean.setImg(bannerBean.getImageUrl());
                }
                if (CommonUtil.isNotEmpty(bannerBean.getName())) {
                    bean.setName(bannerBean.getName());
                }
                if (CommonUtil.isNotEmpty(bannerBean.getDeitailUrl())) {
                    bean.setWeburl(bannerBean.getDeitailUrl());
                }
                bannerBeans.add(bean);
            }
        }
        return bannerBeans;
    }

}
