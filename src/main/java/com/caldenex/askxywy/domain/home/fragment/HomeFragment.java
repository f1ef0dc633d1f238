/*
 * Home screen fragment that acts as the HomeView for HomePresenter: the presenter is created in
 * onCreate and supplies both the root layout id (onCreateView) and the header layout id
 * (initViews), so it must exist before any view is built. onViewCreated then finds every view,
 * attaches listeners and starts loading through the presenter and two HomeRequest calls. The news
 * list is a chain of adapters: HomeNewsListAdapter, wrapped by HeaderFooterAdapter (whose header
 * holds most entry buttons), wrapped by LoadMoreFooterAdapter. Taps go to presenter navigation
 * methods, and the presenter reports back through the show* callbacks, which redraw the list, the
 * reward rows, the QA container and the refresh indicators.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.domain.home.adapter.HomeNewsListAdapter;
import com.caldenex.askxywy.domain.home.container.HomeQAContainer;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.home.feed.HomePresenter;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorRewardHomePage1785Entity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.HomeRequest;
import com.caldenex.askxywy.util.CharacterUtil;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.EventTracker;
import com.caldenex.askxywy.views.AutoWrapView;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.askxywy.web.AppLinkRouter;
import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomePresenter.HomeView, View.OnClickListener, View.OnTouchListener, OnLoadMoreListener, PullToRefreshView.OnRefreshListener {

    ImageView avatarImage;
    /**
     * Set in initViews; it receives only the outermost wrapperAdapter, never newsAdapter directly.
     */
    private RecyclerView recyclerView;
    /**
     * Pull-to-refresh container; only showDepartmentChanged and showDoctorsCompleted turn its
     * spinner off.
     */
    private PullToRefreshView refreshView;
    /**
     * 列表适配器
     */
    private HomeNewsListAdapter newsAdapter;
    /**
     * 列表尾部加载更多适配器
     */
    private LoadMoreFooterAdapter wrapperAdapter;
    /**
     * 列表头部适配器.
     */
    private HeaderFooterAdapter headerAdapter;
    /**
     * 表头View.
     */
    private View headerView;
    /**
     * Separate loading indicator driven only by setRefreshing, independent of the pull-to-refresh
     * spinner.
     */
    private ImageView loadingImage;
    private List<String> keywords = new ArrayList<>();
    /**
     * Found in the header and handled in onTouch rather than onClick, so searchLabel can change
     * color while it is pressed.
     */
    private View searchButton;
    private TextView searchLabel;
    private View consultButton;
    private TextView consultLabel;
    private LinearLayout callButton;

    /**
     * Handled in onTouch; pressing it opens the symptom check screen.
     */
    private LinearLayout payLayout;
    private TextView payLabel;

    private LinearLayout orderLayout;
    private LinearLayout scheduleLayout;
    private LinearLayout followLayout;

    private LinearLayout hospitalLayout;
    private TextView hospitalLabel;
    private LinearLayout doctorLayout;
    private TextView doctorLabel;

    private View pharmacyView;
    private RelativeLayout clinicLayout;
    private TextView clinicLabel;

    private LinearLayout qaContainerLayout;
    /**
     * Built in initViews with a HomeQAResultListener bound to this fragment; its view is added
     * into qaContainerLayout, and showQaList pushes data into it.
     */
    private HomeQAContainer qaContainer;
    private TextView orderLabel;

    /**
     * 悬赏列表的View
     */
    private LinearLayout rewardListLayout;

    /**
     * Clicking it asks the presenter to rotate the recommended doctors.
     */
    private RelativeLayout topBannerLayout;

    /**
     * Unlike most controls, this and searchEditText come from the fragment's root view, not from
     * headerView.
     */
    private LinearLayout askLayout;

    private NoMenuEditText searchEditText;

    /**
     * Wrapping container that initSymptomTags fills with one TextView per entry in symptomTags.
     */
    private AutoWrapView symptomWrapView;
    private List<String> symptomTags;

    /**
     * One of seven department entries; each click passes a fixed department name string to
     * presenter.openDepartment.
     */
    private LinearLayout internalMedicineLayout;

    private LinearLayout obstetricsLayout;

    private LinearLayout surgeryLayout;

    private LinearLayout pediatricsLayout;

    private LinearLayout dermatologyLayout;

    private LinearLayout otolaryngologyLayout;

    private LinearLayout tcmLayout;

    /**
     * Opens the full department list rather than a single named department.
     */
    private LinearLayout moreLayout;

    /**
     * Bound to R.id.text_search in the header; clicking it opens more news.
     */
    private TextView searchTextView;
    /**
     * Taken from the root view, so it stays outside the scrolling list; clicking it opens the
     * reminder screen.
     */
    private RelativeLayout bottomLayout;
    /**
     * Four news tab labels. The selected one is colored #00c8aa and the rest #333333;
     * experienceTab starts selected.
     */
    private TextView experienceTab;
    private TextView healthTab;
    private TextView genderTab;
    private TextView headlineTab;

    /**
     * Opens a fixed web page directly through AppLinkRouter instead of through the presenter.
     */
    View medicationView;

    /**
     * Created in onCreate and shared by every callback; onCreateView and initViews read layout ids
     * from it.
     */
    HomePresenter presenter;

    @Override
    public void onDestroy() {
        // The presenter is torn down before super.onDestroy().
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment passes itself as the HomeView, so all presenter results come back through
        // the show* methods below.
        presenter = new HomePresenter(this, getActivity());
    }

    @Override
    public void onLoadMore() {
        // Load more asks again for whichever tab is current when the footer fires; which page that
        // fetches is decided inside the presenter.
        presenter.requestTab(presenter.getCurrentTab());
    }

    @Override
    public void showTabChanged() {
        // Turns the footer's load more back on after a tab switch, so the new tab can page
        // further.
        wrapperAdapter.setLoadMoreEnabled(true);
    }

    @Override
    public void showDepartmentChanged() {
        // Stops the pull-to-refresh spinner before redrawing, because a department change can
        // finish a refresh that onRefresh started.
        refreshView.setRefreshing(false);
        showTabContent();
    }

    @Override
    public void showTabContent() {
        // Reads the list the presenter holds for the current tab; a null list means nothing has
        // arrived yet, so the adapters are left unchanged.
        String tab = presenter.getCurrentTab();
        List<NewsListBean> news = presenter.getNewsList(tab);
        if (news != null) {
            newsAdapter.setData(news);
            // Notifies the outermost wrapper rather than newsAdapter, so positions shifted by the
            // header and footer stay consistent.
            wrapperAdapter.notifyDataChanged();
        }
    }

    @Override
    public void showDoctorsCompleted() {
        refreshView.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Uses separate if blocks rather than else-if; each view id is distinct, so at most one
        // branch matches a given view.
        if (v.getId() == R.id.top_banner_layout) {
            if (presenter != null) {
                presenter.rotateRecommendDoctors();
            }
        }
        if (v.getId() == R.id.ask_layout) {
            if (presenter != null) {
                presenter.openScanner();
            }
        }
        if (v.getId() == R.id.search_edit_text) {
            if (presenter != null) {
                presenter.openSearch();
            }
        }
        if (v.getId() == R.id.internal_medicine_layout) {
            if (presenter != null) {
                // Department names are passed as literal strings; the presenter receives exactly
                // these values.
                presenter.openDepartment("内科");
            }
        }
        if (v.getId() == R.id.obstetrics_layout) {
            if (presenter != null) {
                presenter.openDepartment("妇产科");
            }
        }
        if (v.getId() == R.id.surgery_layout) {
            if (presenter != null) {
                presenter.openDepartment("外科");
            }
        }
        if (v.getId() == R.id.pediatrics_layout) {
            if (presenter != null) {
                presenter.openDepartment("儿科");
            }
        }
        if (v.getId() == R.id.dermatology_layout) {
            if (presenter != null) {
                presenter.openDepartment("皮肤科");
            }
        }
        if (v.getId() == R.id.otolaryngology_layout) {
            if (presenter != null) {
                presenter.openDepartment("五官科");
            }
        }
        if (v.getId() == R.id.tcm_layout) {
            if (presenter != null) {
                presenter.openDepartment("中医科");
            }
        }
        if (v.getId() == R.id.more_layout) {
            if (presenter != null) {
                presenter.openAllDepartments();
            }
        }
        if (v.getId() == R.id.text_search) {
            if (presenter != null) {
                presenter.openNewsMore();
            }
        }
        if (v.getId() == R.id.bottom_layout) {
            if (presenter != null) {
                presenter.openReminder();
            }
        }
        // Each tab branch first sets all four label colors and then calls switchTab. text_tab3 and
        // text_tab4 map to headlineTab and genderTab (see initViews), so the id numbering differs
        // from the order of the branches.
        if (v.getId() == R.id.text_tab1) {
            experienceTab.setTextColor(Color.parseColor("#00c8aa"));
            healthTab.setTextColor(Color.parseColor("#333333"));
            genderTab.setTextColor(Color.parseColor("#333333"));
            headlineTab.setTextColor(Color.parseColor("#333333"));
            presenter.switchTab("经验");
        }

        if(v.getId() == R.id.text_tab2){
            experienceTab.setTextColor(Color.parseColor("#333333"));
            healthTab.setTextColor(Color.parseColor("#00c8aa"));
            genderTab.setTextColor(Color.parseColor("#333333"));
            headlineTab.setTextColor(Color.parseColor("#333333"));
            presenter.switchTab("养生");
        }

        if (v.getId() == R.id.text_tab4) {
            experienceTab.setTextColor(Color.parseColor("#333333"));
            healthTab.setTextColor(Color.parseColor("#333333"));
            genderTab.setTextColor(Color.parseColor("#00c8aa"));
            headlineTab.setTextColor(Color.parseColor("#333333"));
            presenter.switchTab("两性");
        }
        if (v.getId() == R.id.text_tab3) {
            headlineTab.setTextColor(Color.parseColor("#00c8aa"));
            healthTab.setTextColor(Color.parseColor("#333333"));
            genderTab.setTextColor(Color.parseColor("#333333"));
            experienceTab.setTextColor(Color.parseColor("#333333"));
            presenter.switchTab("健康头条");
        }

        if (v.getId() == R.id.view_medicine) {
            // Opens CONSULT_MEDICINE_URL in a web view with a fixed title and bypasses the
            // presenter.
            AppLinkRouter.openWebUrlWithTitle(getActivity(), ApiUrls.CONSULT_MEDICINE_URL, "问诊用药");
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every view bound here returns true, so it consumes the whole gesture and also receives
        // the later UP or CANCEL. DOWN sets the pressed label color, UP or CANCEL restores it, and
        // the action runs only on UP. Because no bounds check is made, lifting the finger anywhere
        // after a DOWN on the view still triggers the action.
        if (v.getId() == R.id.search_button) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                searchLabel.setTextColor(Color.parseColor("#666666"));
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                searchLabel.setTextColor(Color.parseColor("#333333"));
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (presenter != null) {
                    presenter.openSpecialVisit();
                }
            }
            return true;
        } else if (v.getId() == R.id.consult_button) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                consultLabel.setTextColor(Color.parseColor("#666666"));
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                consultLabel.setTextColor(Color.parseColor("#333333"));
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (presenter != null) {
                    presenter.openExpertList();
                }
            }
            return true;

        } else if (v.getId() == R.id.call_button) {
            // No label here gets a pressed color; the view only fires its action on UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (presenter != null) {
                    presenter.openOrderDoctor();
                }
            }
            return true;
        } else if (v.getId() == R.id.pay_layout) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (presenter != null) {
                    presenter.openSymptomCheck();
                }
            }
            return true;
        } else if (v.getId() == R.id.order_layout) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                presenter.openMedicine();
            }
            return true;
        } else if (v.getId() == R.id.schedule_layout) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                presenter.openVaccineSearch();
            }
            return true;
        } else if (v.getId() == R.id.follow_layout) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                presenter.openHospitalList();
            }
            return true;
        } else if (v.getId() == R.id.hospital_layout) {
            // Hospital and doctor labels use a lighter pair (#999999 pressed, #666666 at rest)
            // than the search, consult and clinic labels (#666666 / #333333).
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hospitalLabel.setTextColor(Color.parseColor("#999999"));
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                hospitalLabel.setTextColor(Color.parseColor("#666666"));
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (presenter != null) {
                    presenter.openHealthBaike();
                }
            }
            return true;

        } else if (v.getId() == R.id.doctor_layout) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                doctorLabel.setTextColor(Color.parseColor("#999999"));
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                doctorLabel.setTextColor(Color.parseColor("#666666"));
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (presenter != null) {
                    presenter.openQuickDrug();
                }
            }
            return true;

        } else if (v.getId() == R.id.pharmacy_view) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (presenter != null) {
                    presenter.openPhoneDoctorList();
                }
            }
            return true;

        } else if (v.getId() == R.id.clinic_layout) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clinicLabel.setTextColor(Color.parseColor("#666666"));
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                clinicLabel.setTextColor(Color.parseColor("#333333"));
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (presenter != null) {
                    presenter.openFamilyDoctor();
                }
            }
            return true;

        } else {
            // Any other view returns false, so its touch falls through to the normal click
            // handling.
            return false;
        }
    }

    /**
     * Must run after initViews, since every field used here is assigned there. Views that need
     * pressed-state coloring or UP-only actions get the touch listener; the rest get the click
     * listener.
     */
    private void bindClickListeners() {
        searchButton.setOnTouchListener(this);
        consultButton.setOnTouchListener(this);
        callButton.setOnTouchListener(this);
        payLayout.setOnTouchListener(this);
        orderLayout.setOnTouchListener(this);
        scheduleLayout.setOnTouchListener(this);
        followLayout.setOnTouchListener(this);
        hospitalLayout.setOnTouchListener(this);
        doctorLayout.setOnTouchListener(this);
        pharmacyView.setOnTouchListener(this);
        clinicLayout.setOnTouchListener(this);
        topBannerLayout.setOnClickListener(this);
        askLayout.setOnClickListener(this);
        searchEditText.setOnClickListener(this);
        consultButton.setOnTouchListener(this);
        internalMedicineLayout.setOnClickListener(this);
        obstetricsLayout.setOnClickListener(this);
        surgeryLayout.setOnClickListener(this);
        pediatricsLayout.setOnClickListener(this);
        dermatologyLayout.setOnClickListener(this);
        otolaryngologyLayout.setOnClickListener(this);
        tcmLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        searchTextView.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        experienceTab.setOnClickListener(this);
        healthTab.setOnClickListener(this);
        genderTab.setOnClickListener(this);
        headlineTab.setOnClickListener(this);
        medicationView.setOnClickListener(this);
    }

    /**
     * Adds one styled TextView per tag to symptomWrapView; a null or empty symptomTags adds
     * nothing. Each tag view gets its own SearchResultClickListener bound to this fragment.
     */
    public void initSymptomTags() {
        // A single margin params object is shared by every tag view. Its values are raw pixels,
        // not dp, so spacing varies with screen density.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 10;
        lp.rightMargin = 10;
        lp.topMargin = 10;
        lp.bottomMargin = 10;
        if (null != symptomTags && !symptomTags.isEmpty()) {
            for (int i = 0; i < symptomTags.size(); i++) {
                TextView textView = new TextView(getActivity());
                //去掉图片
                textView.setCompoundDrawables(null, null, null, null);
                // Padding is also in raw pixels: 40 horizontal and 20 vertical.
                textView.setPadding(40, 20, 40, 20);
                textView.setText(symptomTags.get(i));
                textView.setBackground(getResources().getDrawable(R.drawable.questions_history_bg));
                textView.setTextSize(12f);
                textView.setOnClickListener(new SearchResultClickListener(this));
                symptomWrapView.addView(textView, lp);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from presenter.getIconResId(), which is why the presenter is built
        // in onCreate, before this runs.
        View view = inflater.inflate(presenter.getIconResId(), container, false);
        getActivity().getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.color_f));
        return view;
    }

    @Override
    public void showLoadFailed() {
        // Only the loading dialog is dismissed; the pull-to-refresh spinner and loadingImage are
        // left as they are.
        dismissLoadingDialog();
    }

    @Override
    public void showRefreshFailed() {
        dismissLoadingDialog();
    }

    /**
     * Inflates the header from presenter.getBannerResId() with no parent and builds the adapter
     * chain. It then looks up views: most come from headerView, but the ask bar, search field, tag
     * container, bottom bar and loadingImage come from the root view.
     */
    private void initViews(View view) {
        ((ImageView) view.findViewById(R.id.image_divider)).setImageDrawable(getResources().getDrawable(R.drawable.hint_divider));
        headerView = View.inflate(getContext(), presenter.getBannerResId(), null);
        recyclerView = (RecyclerView) view.findViewById(R.id.main_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //设置RecyclerView的布局方式为线性布局
        recyclerView.setLayoutManager(linearLayoutManager);
        //数据为空
        newsAdapter = new HomeNewsListAdapter(getContext(), null);
        // The chain order matters: the header wrapper sits inside the load-more wrapper, so the
        // footer follows the header and all news rows.
        headerAdapter = new HeaderFooterAdapter<>(newsAdapter);
        //添加头部View
        headerAdapter.addHeaderView(headerView);
        wrapperAdapter = new LoadMoreFooterAdapter<>(headerAdapter, recyclerView);
        // When the footer reaches the end, it calls back into onLoadMore on this fragment.
        wrapperAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(wrapperAdapter);
        refreshView = (PullToRefreshView) view.findViewById(R.id.pull_to_refresh);
        refreshView.setOnRefreshListener(this);
        refreshView.setEnabled(true);
        searchButton = headerView.findViewById(R.id.search_button);
        searchLabel = (TextView) headerView.findViewById(R.id.text_search_button_title);
        // The search button title comes from presenter.getTitle2() rather than from the layout.
        searchLabel.setText(presenter.getTitle2());
        consultButton = headerView.findViewById(R.id.consult_button);
        consultLabel = (TextView) headerView.findViewById(R.id.text_consult_button_title);
        callButton = (LinearLayout) headerView.findViewById(R.id.call_button);
        payLayout = (LinearLayout) headerView.findViewById(R.id.pay_layout);
        payLabel = (TextView) headerView.findViewById(R.id.text_pay_layout_title);
        orderLayout = (LinearLayout) headerView.findViewById(R.id.order_layout);
        orderLabel = (TextView) headerView.findViewById(R.id.text_order_layout_title);
        scheduleLayout = (LinearLayout) headerView.findViewById(R.id.schedule_layout);
        followLayout = (LinearLayout) headerView.findViewById(R.id.follow_layout);
        hospitalLayout = (LinearLayout) headerView.findViewById(R.id.hospital_layout);
        hospitalLabel = (TextView) headerView.findViewById(R.id.text_hospital_layout_title);
        doctorLayout = (LinearLayout) headerView.findViewById(R.id.doctor_layout);
        doctorLabel = (TextView) headerView.findViewById(R.id.text_doctor_layout_title);
        pharmacyView = headerView.findViewById(R.id.pharmacy_view);
        clinicLayout = (RelativeLayout) headerView.findViewById(R.id.clinic_layout);
        clinicLabel = (TextView) headerView.findViewById(R.id.text_clinic_layout_title);
        qaContainerLayout = (LinearLayout) headerView.findViewById(R.id.qa_container_layout);
        // The listener is bound to this fragment so QA results can reach it; the container's view
        // must be added before showQaList pushes data into it.
        HomeQAResultListener homeQAResultListener = new HomeQAResultListener(this);
        qaContainer = new HomeQAContainer(getContext(), homeQAResultListener);
        qaContainerLayout.addView(qaContainer.getView());
        rewardListLayout = (LinearLayout) headerView.findViewById(R.id.reward_list_layout);
        topBannerLayout = (RelativeLayout) headerView.findViewById(R.id.top_banner_layout);
        // The reward list and its under-divider view_rewardunder both start hidden.
        rewardListLayout.setVisibility(View.GONE);
        headerView.findViewById(R.id.view_rewardunder).setVisibility(View.GONE);
        askLayout = (LinearLayout) view.findViewById(R.id.ask_layout);
        searchEditText = (NoMenuEditText) view.findViewById(R.id.search_edit_text);
        symptomWrapView = (AutoWrapView) view.findViewById(R.id.auto_wrap_view);
        // Five fixed tags. initSymptomTags is called only after symptomWrapView is assigned,
        // because it adds views into it.
        String[] tags = {"感冒", "糖尿病", "高血压", "乙肝", "早泄"};
        symptomTags = new ArrayList<>();
        symptomTags.addAll(Arrays.asList(tags));
        initSymptomTags();
        internalMedicineLayout = (LinearLayout) headerView.findViewById(R.id.internal_medicine_layout);
        avatarImage = (ImageView) headerView.findViewById(R.id.member_image);
        obstetricsLayout = (LinearLayout) headerView.findViewById(R.id.obstetrics_layout);
        surgeryLayout = (LinearLayout) headerView.findViewById(R.id.surgery_layout);
        pediatricsLayout = (LinearLayout) headerView.findViewById(R.id.pediatrics_layout);
        dermatologyLayout = (LinearLayout) headerView.findViewById(R.id.dermatology_layout);
        otolaryngologyLayout = (LinearLayout) headerView.findViewById(R.id.otolaryngology_layout);
        tcmLayout = (LinearLayout) headerView.findViewById(R.id.tcm_layout);
        moreLayout = (LinearLayout) headerView.findViewById(R.id.more_layout);
        searchTextView = (TextView) headerView.findViewById(R.id.text_search);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.bottom_layout);
        loadingImage = (ImageView) view.findViewById(R.id.loading_image);
        experienceTab = (TextView) headerView.findViewById(R.id.text_tab1);
        // Only the initial highlight is set here; it matches the colors of the text_tab1 branch in
        // onClick, but no tab is passed to the presenter at this point.
        experienceTab.setTextColor(Color.parseColor("#00c8aa"));
        healthTab = (TextView) headerView.findViewById(R.id.text_tab2);
        genderTab = (TextView) headerView.findViewById(R.id.text_tab4);
        headlineTab = (TextView) headerView.findViewById(R.id.text_tab3);
        medicationView = headerView.findViewById(R.id.view_medicine);
    }

    @Override
    public void showRecommendDoctors(List<DoctorRewardHomePage1785Entity.DataBean.ListBean> list_data) {
        //悬赏列表展示.
        if (list_data != null && list_data.size() > 0) {
            rewardListLayout.removeAllViews();
            for (DoctorRewardHomePage1785Entity.DataBean.ListBean list_data_ite : list_data) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View appointmentView = inflater.inflate(R.layout.item_rewardlist, rewardListLayout, false);
                //设置头像Image
                if (list_data_ite.getImage() != null && list_data_ite.getImage().length() > 0) {
                    // A non-empty image URL is loaded through ImageDisplayHelper; a null or empty
                    // one falls back to the local head drawable.
                    ImageDisplayHelper.getInstance().displayDefault(list_data_ite.getImage(), (ImageView) appointmentView.findViewById(R.id.patitent_image));
                } else {
                    ((ImageView) appointmentView.findViewById(R.id.patitent_image)).setImageResource(R.drawable.head);
                }
                String send_name = "";
                //通过username的长度展示名字
                if (list_data_ite.getUsername() != null) {
                    String username = list_data_ite.getUsername();
                    //中文字符计2, 其他字符计1, 总计达到8时截断
                    int total = 0;
                    // Chinese characters count 2 and others count 1, and the loop stops once the
                    // total reaches 8. A character is appended after its weight is added, so the
                    // final total can reach 9. Five Chinese characters keep four (totals 2, 4, 6,
                    // 8); ten Latin letters keep eight; seven letters plus one Chinese character
                    // keep all eight with a total of 9. A null username leaves send_name empty.
                    for (int i = 0; total < 8 && i < username.length(); i++) {
                        String sub_str = username.substring(i, i + 1);
                        if (CharacterUtil.isChinese(sub_str)) {
                            total = total + 2;
                        } else {
                            total = total + 1;
                        }
                        send_name = send_name + sub_str;
                    }
                }

                //目标医生名字
                if (list_data_ite.getDoctorname() != null) {
                    String doctor_name = list_data_ite.getDoctorname();
                    int doctor_name_length = doctor_name.length();
                    String name_all = send_name + "给" + doctor_name + "医生送心意";
                    //医生名字在文本中的起止位置
                    int index = send_name.length() + 1;
                    int index2 = index + doctor_name_length;
                    SpannableString spannableString = new SpannableString(name_all);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00c8aa")), index, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) appointmentView.findViewById(R.id.patient_name)).setText(spannableString);
                } else {
                    ((TextView) appointmentView.findViewById(R.id.patient_name)).setText("");
                }

                //主诉信息
                if (list_data_ite.getNote() != null) {
                    ((TextView) appointmentView.findViewById(R.id.main_string)).setText(list_data_ite.getNote());
                } else {
                    ((TextView) appointmentView.findViewById(R.id.main_string)).setText("");
                }

                //悬赏金额
                if (list_data_ite.getAmount() != null) {
                    // The amount is turned into a string and 元 is appended; a null amount shows
                    // empty text.
                    String integral = list_data_ite.getAmount() + "元";
                    ((TextView) appointmentView.findViewById(R.id.fox_money)).setText(integral);

                } else {
                    ((TextView) appointmentView.findViewById(R.id.fox_money)).setText("");

                }
                //为整个View添加点击事件
                appointmentView.setOnClickListener(new DoctorRewardClickListener(this, list_data_ite));
                // The row and five of its child views each get their own listener carrying the
                // same item. A tap on a child with its own listener is consumed there and does not
                // reach the row's listener.
                appointmentView.findViewById(R.id.view_green2).setOnClickListener(new DoctorRewardTextClickListener(this, list_data_ite));
                //为向右的图片添加点击
                appointmentView.findViewById(R.id.right_arrow).setOnClickListener(new DoctorRewardArrowClickListener(this, list_data_ite));
                //为主诉信息的View添加点击事件
                appointmentView.findViewById(R.id.main_string).setOnClickListener(new DoctorRewardComplaintClickListener(this, list_data_ite));
                //为文字医生名字的View添加点击事件.
                appointmentView.findViewById(R.id.patient_name).setOnClickListener(new DoctorRewardNameClickListener(this, list_data_ite));
                //为头像添加点击事件.
                appointmentView.findViewById(R.id.patitent_image).setOnClickListener(new DoctorRewardAvatarClickListener(this, list_data_ite));
                // Each row is 67dp high, converted to pixels, and spans the full width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(67.0F));
                rewardListLayout.addView(appointmentView, layoutParams);
            }
        }
    }

    /**
     * The position argument is not used; every call records the same tracking event key.
     */
    public void onRewardClick(int position) {
        EventTracker.trackEvent(getContext(), "b_dd_sy_dj");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order is required: views must be found before listeners are attached, and both must
        // exist before the presenter starts delivering results into them.
        initViews(view);
        bindClickListeners();
        presenter.loadHomeData();
        // Two independent requests, each with a response listener bound to this fragment and a
        // null second argument; their results do not pass through the presenter.
        HomeRequest.getSwitchConfig(new ConfigResponseListener(this), null);
        HomeRequest.getHomeBanners(new TopImageResponseListener(this), null);
    }

    @Override
    public void showMineRedDot(boolean show) {
        // The mine tab's red dot sits in the host's tab bar.
        View redDot = getActivity().findViewById(R.id.red_mine_icon);
        // The red dot lives in the host activity's layout; if the host has no such view, the call
        // does nothing.
        if (redDot != null) {
            redDot.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Toggles only loadingImage; the pull-to-refresh spinner is controlled separately through
        // refreshView.
        if (refreshing)
            loadingImage.setVisibility(View.VISIBLE);
        else
            loadingImage.setVisibility(View.GONE);
    }

    @Override
    public void showQaList(List<HomeQAContainer.QaItem> dataBeanList, String tab) {
        // Passes both the items and the tab name straight to the QA container, which decides how
        // to show that tab.
        qaContainer.updateTab(tab, dataBeanList);
    }

    @Override
    public void onRefresh() {
        // Reloads only the current tab; the spinner stays on until showDepartmentChanged or
        // showDoctorsCompleted turns it off.
        presenter.reloadCurrentTab();
    }

}
