/*
 * Shows a doctor search screen filtered by three tabs: area, hospital and department. onCreate
 * binds views and wires listeners, then reads optional filters from the launching intent, parses
 * the area and department menus from two asset JSON files, and requests the hospital list for the
 * current province and city. Tapping a tab fills a two-list selection panel through populateTab,
 * and adapter callbacks arrive in onResult. There a first-level choice is held in temp fields,
 * while a second-level choice commits the filter and calls resetTabsAndReload, which relabels the
 * tabs, resets the page to 1 and reloads.
 */
package com.caldenex.askxywy.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import base.helper.util.ResourceUtils;

import com.google.gson.Gson;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.AreaAdapter;
import com.caldenex.askxywy.adapters.AreaChildAdapter;
import com.caldenex.askxywy.adapters.SearchResultAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.api.ResultListener;
import com.caldenex.askxywy.model.entity.AreaEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.views.MyLoadMoreListView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 热销医生页面
 */

public class HotDocListActivityV3 extends BaseActivity implements ResultListener {

    @Bind(R.id.search)
    FrameLayout search;

    @Bind(R.id.tab_container)
    LinearLayout tabContainer;

    @Bind(R.id.lv_main)
    MyLoadMoreListView mainLV;

    @Bind(R.id.load_failed_view)
    LinearLayout load_failed_view;

    @Bind(R.id.choic_layout)
    public FrameLayout choicLayout;

    @Bind(R.id.lv_left_first)
    ListView firstLeftLV;

    @Bind(R.id.lv_right_first)
    ListView firstRightLV;

    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.load_failed_text)
    TextView load_failed_text;

    @Bind(R.id.load_failed_text_second)
    TextView load_failed_text_second;

    @Bind(R.id.title_back)
    RelativeLayout title_back;

    /**
     * Tab views in creation order, so index 0 is area, 1 is hospital and 2 is department; onResult
     * and resetTabsAndReload rely on this indexing.
     */
    ArrayList<View> tabViews = new ArrayList<View>();

    /**
     * Page of doctor results to request, starting at 1; resetTabsAndReload sets it back to 1
     * whenever a filter changes.
     */
    int pageNumber = 1;

    SearchResultAdapter doctorAdapter;

    /**
     * Arrow icons shown to the right of tab labels: down for a closed tab, up for the tab whose
     * panel is open.
     */
    private Drawable arrowDownIcon;
    private Drawable arrowUpIcon;

    private int selectedColor = Color.parseColor("#00c8aa");
    private int normalColor = Color.parseColor("#333333");

    /**
     * Area menu parsed from findDoctorArea.json; its first entry is tagged as the default
     * highlighted row.
     */
    private ArrayList<AreaEntity> provinceList = new ArrayList<AreaEntity>();
    /**
     * Package-private, so other classes in this package can fill it; the hospital tab lists
     * whatever it holds.
     */
    ArrayList<AreaEntity> districtList = new ArrayList<AreaEntity>();
    private ArrayList<AreaEntity> departmentList = new ArrayList<AreaEntity>();

    /**
     * Filter and label fields shared by the request, tab and callback code, all defaulting to
     * empty; the temp fields hold a first-level choice from onResult until a second-level choice
     * commits it.
     */
    public String provinceId = "";//省份ID
    public String tempProvinceId = "";
    public String cityId = "";
    public String pendingCityId = "";
    public String tempMajorId = "";
    public String majorSecondId = "";
    public String firstDepartId = "";
    public String secondDepartId = "";
    public String hospitalId = "";
    public String tempMajorName = "";
    public String majorName = "";
    public String hospitalName = "";
    public String tempCityName = "";
    public String cityName = "";

    /**
     * Each intent extra overwrites its default only when non-empty, so a missing or blank extra
     * keeps the empty filter. Both menus are parsed by Gson through type tokens, which carry the
     * ArrayList element type that a plain class cannot. The get(0) calls require each asset file
     * to hold at least one entry.
     */
    private void readIntentAndLoad() {

        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("cityName"))) {
            cityName = intent.getStringExtra("cityName");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("provinceid"))) {
            provinceId = intent.getStringExtra("provinceid");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("cityid"))) {
            cityId = intent.getStringExtra("cityid");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("hospital"))) {
            hospitalId = intent.getStringExtra("hospital");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("hospitalName"))) {
            hospitalName = intent.getStringExtra("hospitalName");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("first_depart_id"))) {
            firstDepartId = intent.getStringExtra("first_depart_id");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("second_depart_id"))) {
            secondDepartId = intent.getStringExtra("second_depart_id");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("major_second"))) {
            majorSecondId = intent.getStringExtra("major_second");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("majorName"))) {
            majorName = intent.getStringExtra("majorName");
        }

        Type pareaType = new AreaListTypeToken(this).getType();
        String jsondata1 = ResourceUtils.readAssetFile("findDoctorArea.json", this);
        Gson gson = new Gson();
        provinceList = gson.fromJson(jsondata1, pareaType);
        provinceList.get(0).setTag(true);

        Type dDpType = new DepartmentListTypeToken(this).getType();
        String jsondata2 = ResourceUtils.readAssetFile("findDoctorDepart.json", this);
        Gson gson2 = new Gson();
        departmentList = gson2.fromJson(jsondata2, dDpType);
        departmentList.get(0).setTag(true);

        showDialog();


        loadDoctorList();
    }

    /**
     * Requests hospitals for the current province and city only, with HospitalListCallback
     * receiving the result; the empty strings fill the remaining request parameters.
     */
    private void loadDoctorList() {
        HospitalListCallback listHandler = new HospitalListCallback(this);
        XywyApiRequests.getHospitalList(provinceId, cityId, "", listHandler, "");
    }

    /**
     * 初始视图并绑定相关事件
     */
    private void setupViews() {
        // Wires the back, load-more and search handlers. mainLV starts out not loading, and the
        // failure view gets its no-doctors text ahead of time.
        title_back.setOnClickListener(new HotDocListCloseListener(this));

        mainLV.setLoading(false);

        mainLV.setLoadMoreListen(new HotDocLoadMoreListener(this));

        search.setOnClickListener(new HotDocSearchClickListener(this));


        load_failed_text.setText("暂无相关医生");
        load_failed_text_second.setText("请尝试变更筛选条件");
    }


    /**
     * Adds three equal-width tabs to tabContainer, each preceded by a 0.5dp gray divider, so the
     * container ends up with six children. Each label starts from the name read from the intent,
     * or from the matching 全部 placeholder when that name is empty.
     */
    final void createTabs() {
        arrowDownIcon = getResources().getDrawable(R.drawable.zdp_down_gray);
        // setCompoundDrawables draws a drawable at its existing bounds, so bounds must be set
        // first. Both arrows take the down icon's size, so swapping them keeps the label layout
        // steady.
        arrowDownIcon.setBounds(0, 0, arrowDownIcon.getMinimumWidth(),
                arrowDownIcon.getMinimumHeight());

        arrowUpIcon = getResources().getDrawable(R.drawable.zdp_up_gray);
        arrowUpIcon.setBounds(0, 0, arrowDownIcon.getMinimumWidth(),
                arrowDownIcon.getMinimumHeight());

        //Add tab to tab container
        LinearLayout.LayoutParams params;
        // Zero width with weight 1 splits the container width equally among the three tabs.
        params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.FILL_PARENT);
        params.weight = 1.0f;

        for (int i = 0; i < 3; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
            tabView.findViewById(R.id.tab_item_img).setVisibility(View.GONE);
            View line = new View(this);
            line.setLayoutParams(new ViewGroup.LayoutParams(ResourceUtils.dip2px(this, 0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
            line.setBackgroundResource(R.color.gray);
            final TextView text = (TextView) tabView.findViewById(R.id.tab_item_text);
            tabContainer.addView(line);
            tabContainer.addView(tabView, params);
            final int finalI = i;//第i个tab
            // The listener gets the tab index and its label view, the same pair that populateTab
            // takes.
            tabView.setOnClickListener(new HotDocItemClickListener(this, finalI, text));

            switch (i) {
                case 0:
                    if (!TextUtils.isEmpty(cityName)) {
                        text.setText(cityName);
                    } else {
                        text.setText("全部地区");
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(hospitalName)) {
                        text.setText(hospitalName);
                    } else {
                        text.setText("全部医院");
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(majorName)) {
                        text.setText(majorName);
                    } else {
                        text.setText("全部科室");
                    }
                    break;
            }


            tabViews.add(tabView);
        }
    }

    /**
     * 选择地区后，更改相关供查询条件，并且重置并重新加载列表view
     */
    public void resetTabsAndReload(int currentIndex) {
        // Every tab returns to the normal color and the down arrow. Hiding the panel inside the
        // loop repeats the same call for each tab; with no tabs, the panel is left as it was.
        for (View v : tabViews) {
            choicLayout.setVisibility(View.GONE);
            TextView text = (TextView) v.findViewById(R.id.tab_item_text);
            text.setTextColor(normalColor);
            text.setCompoundDrawables(null, null, arrowDownIcon, null);
        }


        switch (currentIndex) {
            case 0://地区
                // An area change also resets the hospital tab to 全部医院 and clears hospitalId, so
                // later requests no longer filter by the hospital chosen under the old area. When
                // cityName is empty, neither the labels nor hospitalId change, though the reload
                // below still runs.
                if (!TextUtils.isEmpty(cityName)) {
                    TextView t = (TextView) tabViews.get(currentIndex).findViewById(R.id.tab_item_text);
                    t.setText(cityName);


                    TextView t2 = (TextView) tabViews.get(1).findViewById(R.id.tab_item_text);
                    t2.setText("全部医院");
                    hospitalId = "";
                }
                break;

            case 1://医院
                if (!TextUtils.isEmpty(hospitalName)) {
                    TextView hospitalTV = (TextView) tabViews.get(currentIndex).findViewById(R.id.tab_item_text);
                    hospitalTV.setText(hospitalName);
                }
                break;
            case 2://科室
                if (!TextUtils.isEmpty(majorName)) {
                    TextView t = (TextView) tabViews.get(currentIndex).findViewById(R.id.tab_item_text);
                    t.setText(majorName);
                }
                break;

            default:
                break;
        }

        // Reloading always restarts at page 1 and goes through loadDoctorList, so the hospital
        // list is fetched again for the possibly new province and city.
        showDialog();
        pageNumber = 1;
        loadDoctorList();
    }


    @Override
    public void setStatistical() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotdoc_list_layout);
        AnalyticsHelper.trackEvent(this, "p_zys");
        ButterKnife.bind(this);
        title_text.setText("找医生");

        setupViews();
        readIntentAndLoad();
    }

    /**
     * Searches doctors with every current filter and pageNumber, and HotDocListResponseHandler
     * receives the result; pageNumber must be set before the call.
     */
    public void loadDoctorPage() {
        HotDocListResponseHandler handler = new HotDocListResponseHandler(this);
        XywyApiRequests.getDoctorsSearch(
                provinceId,
                cityId,
                hospitalId,
                majorSecondId,
                firstDepartId,
                secondDepartId,
                pageNumber, handler, "");
    }


    /**
     * Fills the selection panel for the tapped tab. Area and department use two levels: an
     * AreaAdapter in the left list is given firstRightLV as its child list. Every tag is cleared
     * before the first entry is tagged, so reopening always starts on the first row. The hospital
     * tab hides the left list and shows districtList alone on the right. The parentId set here
     * equals the tab index.
     */
    void populateTab(int tab, TextView view) {
        AreaAdapter parent = new AreaAdapter(this, this);

        AreaChildAdapter child;
        switch (tab) {
            case 0://地区
                for (AreaEntity item : provinceList) {
                    item.setTag(false);
                }
                provinceList.get(0).setTag(true);
                firstLeftLV.setVisibility(View.VISIBLE);

                toggleChoicePanel(view);
                parent.setExpandable(true);
                parent.setAreas(provinceList);
                parent.setChildListView(firstRightLV);
                parent.setParentId(0);
                firstLeftLV.setAdapter(parent);
                break;
            case 1://医院
                toggleChoicePanel(view);
                firstLeftLV.setVisibility(View.GONE);
                child = new AreaChildAdapter(this, this);

                child.setAreas(districtList);
                child.setType(1);
                firstRightLV.setAdapter(child);
                break;
            case 2: //科室
                for (AreaEntity item : departmentList) {
                    item.setTag(false);
                }
                departmentList.get(0).setTag(true);
                firstLeftLV.setVisibility(View.VISIBLE);
                toggleChoicePanel(view);
                parent.setExpandable(true);
                parent.setAreas(departmentList);
                parent.setChildListView(firstRightLV);
                parent.setParentId(2);
                firstLeftLV.setAdapter(parent);
                break;
        }


    }

    /**
     * All tabs are first reset to normal. A hidden panel then opens with the tapped tab
     * highlighted and showing the up arrow, while an open panel closes whichever tab was tapped
     * and leaves no tab highlighted.
     */
    private void toggleChoicePanel(TextView view) {
        for (View v : tabViews) {
            TextView text = (TextView) v.findViewById(R.id.tab_item_text);
            text.setTextColor(normalColor);
            text.setCompoundDrawables(null, null, arrowDownIcon, null);
        }

        if (choicLayout.getVisibility() == View.GONE) {
            choicLayout.setVisibility(View.VISIBLE);
            view.setTextColor(selectedColor);
            view.setCompoundDrawables(null, null, arrowUpIcon, null);

        } else {
            choicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With parentId 1 only a pending choice is stored, and nothing reloads until a parentId 2 call
     * commits it and passes childId to resetTabsAndReload as the tab index. In both branches the
     * name argument is stored as an id and the id argument as a label.
     */
    @Override
    public void onResult(final int parentId, final int childId, String name, String id) {

        if (parentId == 1) {
            switch (childId) {
                case 0:
                    tempProvinceId = name;
                    tempCityName = id;

                    break;
                case 2:
                    tempMajorId = name;
                    tempMajorName = id;
                    break;
                default:
                    break;
            }
        } else if (parentId == 2) {
            switch (childId) {
                case 0://市
                    cityId = name;
                    provinceId = tempProvinceId;
                    // A label containing 全部 is replaced by tempCityName from the first-level
                    // choice; any other label is used directly as cityName.
                    if (id.contains("全部")) {
                        cityName = tempCityName;
                    } else {
                        cityName = id;
                    }
                    break;
                case 1://医院
                    hospitalId = name;
                    hospitalName = id;
                    break;
                case 2://科室
                    // An empty id falls back to the first-level department id, so choosing a whole
                    // department still filters by it.
                    if (TextUtils.isEmpty(name)) {
                        majorSecondId = tempMajorId;
                    } else {
                        majorSecondId = name;
                    }
                    if (id.contains("全部")) {
                        majorName = tempMajorName;
                    } else {
                        majorName = id;
                    }
                    // Clearing these ids means only majorSecondId carries the department filter in
                    // later searches.
                    firstDepartId = "";
                    secondDepartId = "";
                    break;
                default:
                    break;
            }
            resetTabsAndReload(childId);
        }
    }

}
