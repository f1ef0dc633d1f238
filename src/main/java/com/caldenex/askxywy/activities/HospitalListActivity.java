/*
 * Shows a list of hospitals that can be narrowed by three filter tabs: area, level and kind.
 * onCreate binds the views and wires the listeners, then loadFilterData parses three option lists
 * from assets, builds the tabs once and sends the first request. Tapping a tab opens choicLayout
 * through showFilterOptions with that tab's options. A chosen option comes back through onResult,
 * which stores its id and name and calls resetTabsAndReload to restart at page 1. The filter
 * fields are public and several views are package-visible, so helper listener classes in this
 * package can read and change them.
 */
package com.caldenex.askxywy.activities;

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

import com.google.gson.Gson;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.AreaLevelKindAdapter;
import com.caldenex.askxywy.adapters.AreaLevelKindChildAdapter;
import com.caldenex.askxywy.adapters.HospitalListAdapter;
import com.caldenex.askxywy.api.ResultListener;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.AreaLevelKindEntity;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import base.helper.util.ResourceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ResultListener so the option adapters, which receive this activity, can report a
 * choice back through onResult.
 */
public class HospitalListActivity extends BaseActivity implements ResultListener {

    @Bind(R.id.search)
    FrameLayout search;

    @Bind(R.id.tab_container)
    LinearLayout tabContainer;
    @Bind(R.id.main_lv)
    MyLoadMoreListView mainLV;
    @Bind(R.id.load_failed_view)
    LinearLayout load_failed_view;

    @Bind(R.id.choicLayout)
    public FrameLayout choicLayout;

    @Bind(R.id.first_left_lv)
    ListView firstLeftLV;
    @Bind(R.id.first_right_lv)
    ListView firstRightLV;

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.load_failed_text)
    TextView load_failed_text;
    @Bind(R.id.load_failed_text_second)
    TextView load_failed_text_second;

    @Bind(R.id.title_back)
    RelativeLayout title_back;

    HospitalListAdapter mainAdapter;

    /**
     * Arrow icons shown to the right of each tab title. They stay null until createFilterTabs
     * loads them.
     */
    private Drawable arrowNormal;
    private Drawable arrowActive;

    /**
     * One view per tab, in index order: 0 area, 1 level, 2 kind. An empty list means the tabs have
     * not been built yet.
     */
    ArrayList<View> tabViews = new ArrayList<>();
    /**
     * Set back to 1 whenever a filter changes, so a new filter always starts from the first page.
     */
    int pageIndex = 1;

    private int colorActive = Color.parseColor("#00c8aa");
    private int colorNormal = Color.parseColor("#333333");

    private ArrayList<AreaLevelKindEntity> areaList = new ArrayList<>();
    private ArrayList<AreaLevelKindEntity> levelList = new ArrayList<>();
    private ArrayList<String> areaNames = new ArrayList<>();
    private Map<String, String> areaNameMap = new HashMap<>();

    private ArrayList<AreaLevelKindEntity> kindList = new ArrayList<>();
    private ArrayList<String> kindNames = new ArrayList<>();
    private Map<String, String> kindNameMap = new HashMap<>();

    /**
     * Current filter state. Area and region start empty, while level and kind start at "0". Only
     * regionName, areaName, kindId and levelId are sent with the request.
     */
    public String regionId = "";
    public String regionName = "";
    public String areaId = "";
    public String areaName = "";
    public String levelId = "0";
    public String levelName = "";
    public String kindId = "0";
    public String kindName = "";

    /**
     * Each asset must hold a non-empty JSON array, because get(0) is called on every parsed list.
     * All three files share the one entity type token. The first entry of each list is tagged as
     * the default selection.
     */
    private void loadFilterData() {
        Type areaLevelType = new HospitalAreaLevelTypeToken(this).getType();
        Gson gson = new Gson();

        String findHospitalAreaJSON = ResourceUtils.readAssetText("findHospitalArea.json", this);
        this.areaList = gson.fromJson(findHospitalAreaJSON, areaLevelType);
        this.areaList.get(0).setTag(true);

        String findHospitalLevelJSON = ResourceUtils.readAssetText("findHospitalLevel.json", this);
        this.levelList = gson.fromJson(findHospitalLevelJSON, areaLevelType);
        this.levelList.get(0).setTag(true);

        String findHospitalKindJSON = ResourceUtils.readAssetText("findHospitalKind.json", this);
        this.kindList = gson.fromJson(findHospitalKindJSON, areaLevelType);
        this.kindList.get(0).setTag(true);
        showDialog();
        setupTabsAndLoad();
    }

    /**
     * Builds the tabs only on the first call. Every later call, such as one after a filter change,
     * only sends a new request.
     */
    private void setupTabsAndLoad() {
        if (tabViews.size() == 0) {
            createFilterTabs();
        }
        requestHospitalList();
    }


    /**
     * Must run after ButterKnife.bind, because every line here dereferences a bound view. The two
     * failure texts are set once and reused as the message for an empty result.
     */
    private void bindListeners() {
        title_back.setOnClickListener(new HospitalListBackClickListener(this));
        mainLV.setLoading(false);
        mainLV.setLoadMoreListen(new HospitalListLoadMoreListener(this));
        search.setOnClickListener(new HospitalListSearchClickListener(this));
        load_failed_text.setText("暂无相关医院");
        load_failed_text_second.setText("请尝试变更筛选条件");
    }

    /**
     * Builds three equal-width tabs, each preceded by a thin divider, in the row tabContainer, and
     * records them in tabViews.
     */
    private void createFilterTabs() {
        arrowNormal = getResources().getDrawable(R.drawable.ic_filter_arrow);
        arrowNormal.setBounds(0, 0, arrowNormal.getMinimumWidth(), arrowNormal.getMinimumHeight());

        arrowActive = getResources().getDrawable(R.drawable.ic_filter_arrow_active);
        // The active arrow takes the normal arrow's size, so swapping the two never shifts the
        // title text. setCompoundDrawables draws nothing unless bounds are set.
        arrowActive.setBounds(0, 0, arrowNormal.getMinimumWidth(), arrowNormal.getMinimumHeight());

        int tabCount = 3;
        // A width of 0 with weight 1 splits the row evenly, so each of the three tabs gets a third
        // of the space left after the dividers.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        for (int i = 0; i < tabCount; i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.adapter_filter_bar_item, null);
            tab.findViewById(R.id.iv_point_hospital_list).setVisibility(View.GONE);
            /**设置分剖线*/
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ResourceUtils.dip2px(this, 0.5F), ViewGroup.LayoutParams.MATCH_PARENT);
            View divide = new View(this);
            divide.setLayoutParams(params);
            divide.setBackgroundResource(R.color.filter_bar_divide);
            TextView filter_name_text = (TextView) tab.findViewById(R.id.filter_name_text);
            tabContainer.addView(divide);
            tabContainer.addView(tab, layoutParams);
            // The listener receives the tab index, which matches the cases below and the cases of
            // showFilterOptions, and the tab's own title view for highlighting.
            tab.setOnClickListener(new HospitalListFilterClickListener(this, i, filter_name_text));
            // On the first build all names are empty, so each tab shows its default label. A name
            // chosen earlier is shown instead.
            switch (i) {
                case 0:
                    if (!TextUtils.isEmpty(areaName)) {
                        filter_name_text.setText(areaName);
                    } else {
                        filter_name_text.setText("全国");
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(levelName)) {
                        filter_name_text.setText(levelName);
                    } else {
                        filter_name_text.setText("医院等级");
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(kindName)) {
                        filter_name_text.setText(kindName);
                    } else {
                        filter_name_text.setText("医院类别");
                    }
                    break;
            }
            tabViews.add(tab);
        }
    }

    /**
     * Expects the tabs to exist, because tabViews.get(index) is called. onResult only reaches this
     * after loadFilterData has built them. All tabs go back to the normal colour and arrow, and
     * the panel is hidden. The chosen tab's title changes only when the new name is non-empty, and
     * an index outside 0–2 changes no title.
     */
    public void resetTabsAndReload(int index) {
        for (View tab : tabViews) {
            choicLayout.setVisibility(View.GONE);
            TextView filterTitle = (TextView) tab.findViewById(R.id.filter_name_text);
            filterTitle.setTextColor(colorNormal);
            filterTitle.setCompoundDrawables(null, null, arrowNormal, null);
        }
        switch (index) {
            case 0:
                if (!TextUtils.isEmpty(areaName)) {
                    TextView tvName = (TextView) tabViews.get(index).findViewById(R.id.filter_name_text);
                    tvName.setText(areaName);
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(levelName)) {
                    TextView tvName = (TextView) tabViews.get(index).findViewById(R.id.filter_name_text);
                    tvName.setText(levelName);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(kindName)) {
                    TextView tvKind = (TextView) tabViews.get(index).findViewById(R.id.filter_name_text);
                    tvKind.setText(kindName);
                }
                break;
        }

        showDialog();
        pageIndex = 1;
        // Because tabViews is already filled here, this only sends the request with the updated
        // filters.
        setupTabsAndLoad();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. The layout must be set before ButterKnife.bind, bind must come before any
        // use of title_text or bindListeners, and loadFilterData comes last because it adds tabs
        // to tabContainer.
        setContentView(R.layout.activity_hospital_list);
        AnalyticsHelper.trackEvent(this, "p_zys");
        ButterKnife.bind(this);
        title_text.setText("找医院");
        bindListeners();
        loadFilterData();
    }

    /**
     * Does nothing. The only tracking call in this class is the trackEvent in onCreate.
     */
    @Override
    public void setStatistical() {

    }

    /**
     * Region and area are sent by name, while kind and level are sent by id. The response goes to
     * HospitalListResponseListener, which holds this activity.
     */
    public void requestHospitalList() {
        HospitalListResponseListener responseListener = new HospitalListResponseListener(this);
        ApiRequests.getHospitalByArea(regionName, areaName, kindId, levelId, responseListener,"");
    }

    /**
     * Area (0) uses two lists: the expandable parent list on the left fills firstRightLV with the
     * children of the tapped entry. Level (1) and kind (2) hide the left list and show a flat list
     * on the right, with setType telling the child adapter which one it holds. Each case clears
     * every tag and marks only the first entry again. A new adapter is built even when the toggle
     * closes the panel.
     */
    void showFilterOptions(int index, TextView filter_name_text) {
        AreaLevelKindAdapter areaLevelKindAdapter = new AreaLevelKindAdapter(this, this);
        switch (index) {
            case 0:
                for (AreaLevelKindEntity areaLevelKind : areaList) {
                    areaLevelKind.setTag(false);
                }
                this.areaList.get(0).setTag(true);
                firstLeftLV.setVisibility(View.VISIBLE);
                toggleFilterPanel(filter_name_text);
                areaLevelKindAdapter.setExpandable(true);
                areaLevelKindAdapter.setAreaLevelKinds(areaList);
                areaLevelKindAdapter.setChildListView(firstRightLV);
                areaLevelKindAdapter.setParentId(0);
                firstLeftLV.setAdapter(areaLevelKindAdapter);
                break;
            case 1:
                toggleFilterPanel(filter_name_text);
                for (AreaLevelKindEntity areaLevelKind : levelList) {
                    // Level entries have their kind cleared, and kind entries below have their
                    // level cleared, before being handed to the shared child adapter.
                    areaLevelKind.setKind("");
                    areaLevelKind.setTag(false);
                }
                this.levelList.get(0).setTag(true);
                firstLeftLV.setVisibility(View.GONE);
                AreaLevelKindChildAdapter areaLevelKindChildAdapter = new AreaLevelKindChildAdapter(this, this);
                areaLevelKindChildAdapter.setAreaLevelKinds(levelList);
                areaLevelKindChildAdapter.setType(1);
                firstRightLV.setAdapter(areaLevelKindChildAdapter);
                break;
            case 2:
                toggleFilterPanel(filter_name_text);
                for (AreaLevelKindEntity areaLevelKind : kindList) {
                    areaLevelKind.setLevel("");
                    areaLevelKind.setTag(false);
                }
                this.kindList.get(0).setTag(true);
                firstLeftLV.setVisibility(View.GONE);
                AreaLevelKindChildAdapter kindAdapter = new AreaLevelKindChildAdapter(this, this);
                kindAdapter.setAreaLevelKinds(kindList);
                kindAdapter.setType(2);
                firstRightLV.setAdapter(kindAdapter);
                break;

        }
    }

    /**
     * First resets every tab to the normal colour and arrow. The panel then toggles, and only an
     * opening tap highlights the given tab. For example, with the area panel open, tapping the
     * level tab closes the panel and leaves no tab highlighted, and a second tap opens it with
     * level highlighted.
     */
    private void toggleFilterPanel(TextView filter_name_text) {
        for (View tab : tabViews) {
            TextView filterTitle = (TextView) tab.findViewById(R.id.filter_name_text);
            filterTitle.setTextColor(colorNormal);
            filterTitle.setCompoundDrawables(null, null, arrowNormal, null);
        }
        if (choicLayout.getVisibility() == View.GONE) {
            choicLayout.setVisibility(View.VISIBLE);
            filter_name_text.setTextColor(colorActive);
            filter_name_text.setCompoundDrawables(null, null, arrowActive, null);
        } else {
            choicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * firstIndex 1 with secondIndex 0 only stores the region and does not reload. firstIndex 2
     * stores area, level or kind according to secondIndex and reloads; any other firstIndex is
     * ignored. For example, onResult(2, 1, "3", name) sets levelId to "3", retitles the level tab,
     * resets to page 1 and requests again.
     */
    @Override
    public void onResult(int firstIndex, int secondIndex, String id, String name) {
        if (firstIndex == 1) {
            if (secondIndex == 0) {
                regionId = id;
                regionName = name;
            }
        } else if (firstIndex == 2) {
            switch (secondIndex) {
                case 0:
                    areaId = id;
                    areaName = name;
                    break;
                case 1:
                    levelId = id;
                    levelName = name;
                    break;
                case 2:
                    kindId = id;
                    kindName = name;
                    break;
            }
            resetTabsAndReload(secondIndex);
        }
    }
}
