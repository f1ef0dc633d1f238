/*
 * Shows a filterable, paged list of family doctors. On creation, department and area trees are
 * read from bundled JSON assets and, together with fixed job-title and sort options, become four
 * SelectionState groups that the ConditionsChoiceListView shows as tabs. Tab changes arrive
 * through onTabViewsChanged, which turns the tab states into query values, resets to page one and
 * calls requestDoctors. Later pages and item clicks go through listener classes built with this
 * activity. Intent extras level_id_1 and level_id_2, set by startWithLevels, preselect a
 * department and sub-department, and onDestroy cancels requests sent with requestTag.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.FamilyDocListAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.model.entity.PromotionsMenuEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;
import app.network.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 家庭医生列表页
 */
public class FamilyDoctorListActivity extends BaseActivity {

    /*
         * 主页控件
         */
    @Bind(R.id.mv_main_view)
    ConditionsChoiceListView mMainView;
    /* 头部标题栏 */
    @Bind(R.id.title_bar_timed_promotions)
    TitleViewWithBack mTitlebarTimedPromotions;

    /*
     * 数据列表
     */
    FamilyDocListAdapter docListAdapter;

    /**
     * Each filter maps a first-level entry to its second-level entries. LinkedHashMap keeps the
     * asset or array order, so tabs list their choices in that order. The job title and sort maps
     * hold null values because they are single-level.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> departmentMap = new LinkedHashMap<>();
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> areaMap = new LinkedHashMap<>();
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> jobTitleMap = new LinkedHashMap<>();
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> sortMap = new LinkedHashMap<>();

    int page = 1;//分页
    String departmentId1 = "";//科室id
    String departmentId2 = "";//子科室id
    String areaId1 = "";//区域id
    String areaId2 = "";//区域id

    /**
     * Groups are added in a fixed order: department, area, job title, sort. onTabViewsChanged
     * reads tab tags by index 0 to 3 and depends on that order.
     */
    private ArrayList<SelectionState> filterGroups = new ArrayList<>();
    private final String[] jobTitles = {"全部职称", "主任医师", "副主任医师", "主治医师", "医师"};
    String jobTitle;//职称
    String priceSort = null;//价格排序
    private final String[] sortOptions = {"综合排序", "三甲医院优先", "价格从低到高", "价格从高到低", "正在坐诊"};

    ArrayList<View> tabViews = null;
    String doctorTitle = null;
    String visitingStatus = null;//是否出诊
    String hospitalLevel = null;//医院层级

    /**
     * Passed with every list request so that onDestroy can cancel pending ones with this single
     * tag.
     */
    private Object requestTag = new Object();
    private MyLoadMoreListView.LoadMoreListener loadMoreListener;
    private ResponseCallback requestCallback;
    /**
     * True until the first onTabViewsChanged. While it is true, initView writes the default tab
     * labels and onTabViewsChanged skips its first tab-label update.
     */
    private boolean firstLoad = true;
    private ConditionsChoiceListView.TabClickListener tabClickListener = new FamilyDoctorListFilterListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_doctor_list);
        // Binding has to come before initView, which dereferences mMainView and
        // mTitlebarTimedPromotions.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request sent with requestTag before the activity is torn down.
        RequestManager.cancel(requestTag);
        super.onDestroy();
    }

    /**
     * 读取本地的科室和区域数据，组装筛选条件
     */
    private void loadFilterData() {
        // Ids are turned into strings with + "" so they can be compared with the string extras
        // read below. A missing data list in the asset makes addAll throw a NullPointerException.
        String departmentJson = CommonUtil.readAssetText("promotions_department.json", this);
        PromotionsMenuEntity departmentResp = GsonHelper.getInstance().fromJson(departmentJson, PromotionsMenuEntity.class);
        SelectionState criteria1 = new SelectionState();
        ArrayList<PromotionsMenuEntity.SubsEntity> departmentDataList = new ArrayList<>();
        departmentDataList.addAll(departmentResp.getData());
        for (PromotionsMenuEntity.SubsEntity department : departmentDataList) {
            CommonStringEntry key = new CommonStringEntry(department.getName(), department.getId() + "");
            departmentMap.put(key, convertSubEntries(department.getSubs()));
        }
        criteria1.setGroupedItems(departmentMap);

        String areaJson = CommonUtil.readAssetText("promotions_area.json", this);
        PromotionsMenuEntity errMsgResp = GsonHelper.getInstance().fromJson(areaJson, PromotionsMenuEntity.class);
        SelectionState criteria2 = new SelectionState();
        ArrayList<PromotionsMenuEntity.SubsEntity> areaErrList = new ArrayList<>();
        areaErrList.addAll(errMsgResp.getData());
        for (PromotionsMenuEntity.SubsEntity area : areaErrList) {
            CommonStringEntry key = new CommonStringEntry(area.getName(), area.getId() + "");
            areaMap.put(key, convertSubEntries(area.getSubs()));
        }
        criteria2.setGroupedItems(areaMap);


        String levelId1 = null;
        String levelId2 = null;
        // Extras are cast to String, so a non-String value under these keys throws
        // ClassCastException. levelId1 is also stored in the field that initView checks before
        // labelling the department tab.
        if (getIntent().getExtras() != null) {
            levelId2 = (String) getIntent().getExtras().get("level_id_2");
            levelId1 = (String) getIntent().getExtras().get("level_id_1");
            this.levelId1 = levelId1;
        }

        if (levelId1 != null && levelId1.length() > 0) {
            CommonStringEntry dapartMapKey = null;
            CommonStringEntry dapartMapValue = null;
            Iterator departIt = departmentMap.keySet().iterator();
            while (departIt.hasNext()) {
                CommonStringEntry dapartMapKeyItem = (CommonStringEntry) departIt.next();

                // Matching uses equals, so only the department whose id is exactly levelId1 is
                // picked.
                if (dapartMapKeyItem.getId().equals(levelId1)) {
                    dapartMapKey = dapartMapKeyItem;

                    // The sub-department is looked up only inside the matched department. If
                    // levelId2 is absent or matches no entry, the secondary item stays null.
                    if (levelId2 != null && levelId2.length() > 0) {
                        Iterator departValueIt = departmentMap.get(dapartMapKey).iterator();
                        while (departValueIt.hasNext()) {
                            CommonStringEntry dapartMapValueItem = (CommonStringEntry) departValueIt.next();
                            if (dapartMapValueItem.getId().equals(levelId2)) {
                                dapartMapValue = dapartMapValueItem;
                                break;
                            }
                        }
                    }
                    break;
                }

            }

            // Example: level_id_1 "3" and level_id_2 "31" select the department with id "3" and
            // its sub-entry with id "31". An unmatched levelId1 sets a null primary item.
            criteria1.setPrimaryItem(dapartMapKey);
            criteria1.setSecondaryItem(dapartMapValue);
        }

        SelectionState criteria3 = new SelectionState();
        // Confirmed marks a single-level group. The first entry, 全部职称 with id "0", is the default,
        // and ids run from "0" to "4" by array position.
        criteria3.setConfirmed(true);
        for (int i = 0; i < jobTitles.length; i++) {
            CommonStringEntry key = new CommonStringEntry(jobTitles[i], i + "");
            jobTitleMap.put(key, null);
            if (i == 0)
                criteria3.setPrimaryItem(key);
        }
        criteria3.setGroupedItems(jobTitleMap);

        SelectionState criteria4 = new SelectionState();
        criteria4.setConfirmed(true);
        // Uses the same scheme as job titles: 综合排序 (id "0") is the default sort.
        for (int i = 0; i < sortOptions.length; i++) {
            CommonStringEntry key = new CommonStringEntry(sortOptions[i], i + "");
            sortMap.put(key, null);
            if (i == 0)
                criteria4.setPrimaryItem(key);
        }
        criteria4.setGroupedItems(sortMap);

        filterGroups.add(criteria1);
        filterGroups.add(criteria2);
        filterGroups.add(criteria3);
        filterGroups.add(criteria4);
    }


    private void initView() {
        // Has to run first, because setDataInMain below shows filterGroups, which loadFilterData
        // fills.
        loadFilterData();

        Drawable selectionIcon = getResources().getDrawable(R.drawable.iconfont_duigoucopy1);
        mMainView.setSelectedItemIcon(selectionIcon);
        mMainView.setSelectedTextColor(Color.parseColor("#00c8aa"));
        mMainView.setLoadFailedTexts(getResources().getString(R.string.load_data_failed),
                getResources().getString(R.string.title_no_network));
        mMainView.setDataInMain(filterGroups);
        mMainView.setTabClickListener(tabClickListener);
        mMainView.setTabIcon(R.drawable.selector_triangle, mMainView.findTabViewByName("服务价格"));
        mMainView.setChoiceLstViewOnItemClick(new FamilyDoctorListConditionListener(this));

        /* 头部标题栏 */
        mTitlebarTimedPromotions.setTitleText("家庭医生");
        mTitlebarTimedPromotions.setLeftBtnText("返回");
        mTitlebarTimedPromotions.setRightBtnVisibility(View.GONE);

        if (loadMoreListener == null) {
            loadMoreListener = new FamilyDoctorListLoadMoreListener(this);
        }
        mMainView.mMainLV.setLoadMoreListen(loadMoreListener);
        mMainView.mMainLV.setOnItemClickListener(new FamilyDoctorListItemClickListener(this));

        // Default labels are written only before the first tab change. The department tab keeps
        // its label when an intent has preselected a department.
        if (firstLoad) {
            if (levelId1 == null || levelId1.length() == 0) {
                mMainView.setTabTextAt("全部科室", 0);
            }
            mMainView.setTabTextAt("全部医院", 1);
            mMainView.setTabTextAt("全部职称", 2);
            mMainView.setTabTextAt("综合排序", 3);
        }
        mMainView.notifyTabViews();
    }

    @Override
    public void setStatistical() {
        statistical = "p_jtyslist_list";
    }

    private ArrayList<CommonStringEntry> convertSubEntries(List<PromotionsMenuEntity.SubEntity> subs) {
        ArrayList<CommonStringEntry> subList = new ArrayList<>();
        for (PromotionsMenuEntity.SubEntity subItem : subs) {
            CommonStringEntry subKey = new CommonStringEntry(subItem.getName(), subItem.getId() + "");
            subList.add(subKey);
        }
        return subList;
    }

    /**
     * tabView改变，并请求数据
     */
    void onTabViewsChanged(ArrayList<View> selectedViews) {
        tabViews = selectedViews;
        for (int i = 0; i < selectedViews.size(); i++) {
            SelectionState s = (SelectionState) selectedViews.get(i).getTag();
            if (s == null)
                continue;

            // Tab label rule: a single-level group shows its primary name. A two-level group shows
            // the secondary name unless that name contains 全部, in which case it shows the primary
            // name. Example: primary 北京 with secondary 全部 gives 北京, while secondary 朝阳区 gives 朝阳区.
            String str = "";
            if (!s.isConfirmed()) {
                if (s.getSecondaryItem() == null || s.getPrimaryItem() == null
                        || !s.getSecondaryItem().getName().contains("全部")) {
                    str = s.getSecondaryItem().getName();
                } else {
                    str = s.getPrimaryItem().getName();
                }
            } else {
                str = s.getPrimaryItem().getName();
            }

            // After the first load, only the tab the user is on gets relabelled, so the other tabs
            // keep their text.
            if (!firstLoad && mMainView.getCurrentTabView().equals(selectedViews.get(i))) {
                mMainView.setTabText(selectedViews.get(i), str);
            }

            // Also relabels the current tab with the primary name when the secondary item is a 全部
            // entry. This branch runs even on the first load.
            if (!"全部".equals(str) && (s.getSecondaryItem() != null && s.getPrimaryItem() != null)
                    && s.getSecondaryItem().getName().contains("全部") && mMainView.getCurrentTabView().equals(selectedViews.get(i))) {

                mMainView.setTabText(selectedViews.get(i), str);
            }
        }

        if (firstLoad) {
            firstLoad = false;
        }

        // Query ids come from each tab's tag by position. For each pair, the first id is the
        // secondary item's id and the second is the primary item's id. The job title is sent by
        // its display name, not its id.
        SelectionState departmentSelectionState = (SelectionState) selectedViews.get(0).getTag();
        departmentId1 = departmentSelectionState.getSecondaryItem().getId();
        departmentId2 = departmentSelectionState.getPrimaryItem().getId();
        SelectionState areaSelectionState = (SelectionState) selectedViews.get(1).getTag();
        areaId1 = areaSelectionState.getSecondaryItem().getId();
        areaId2 = areaSelectionState.getPrimaryItem().getId();
        jobTitle = ((SelectionState) selectedViews.get(2).getTag()).getPrimaryItem().getName();
        String sortStr = ((SelectionState) selectedViews.get(3).getTag()).getPrimaryItem().getName();
        // Sort mapping by option: index 0 clears visitingStatus, doctorTitle and hospitalLevel;
        // index 1 sets hospitalLevel to "1"; indexes 2 and 3 set priceSort to "-1" and "1"; index
        // 4 sets visitingStatus to "1". Each of these values is reset to null when its option is
        // not the one chosen.
        if (sortStr != null) {
            if (sortStr.equals(sortOptions[0])) {
                AnalyticsHelper.trackEvent(this, "b_jtyslist_screen_default");
                visitingStatus = null;
                doctorTitle = null;
                hospitalLevel = null;
            }

            if (sortStr.equals(sortOptions[1])) {
                hospitalLevel = "1";
            } else {
                hospitalLevel = null;
            }

            if (sortStr.equals(sortOptions[2]))
                priceSort = "-1";
            else if (sortStr.equals(sortOptions[3]))
                priceSort = "1";
            else
                priceSort = null;

            if (sortStr.equals(sortOptions[4])) {
                AnalyticsHelper.trackEvent(this, "b_jtyslist_screen_visitingstatus");
                visitingStatus = "1";
            } else {
                visitingStatus = null;
            }
        }
        // Any filter change restarts from page 1, which also makes requestDoctors show the loading
        // dialog.
        page = 1;
        requestDoctors(departmentId1, departmentId2, areaId1, areaId2, page, priceSort,
                doctorTitle, visitingStatus, hospitalLevel, jobTitle);
    }

    /**
     * 请求家庭医生列表数据，第一页时显示加载框
     */
    final void requestDoctors(String departmentId1, String departmentId2, String areaId1, String areaId2, int page, String sort,
                              String title, String status, String hospital_level, String type) {
        // Only the first page shows the dialog; later pages load without it.
        if (page == 1) {
            showDialog();
        }

        // A single callback instance is created lazily and reused for every page.
        if (requestCallback == null) {
            requestCallback = new FamilyDoctorListResponseCallback(this);
        }

        XywyApiRequests.getFamilyDocList(departmentId1, departmentId2, areaId1, areaId2, page, sort,
                title, status, hospital_level, type, requestCallback, requestTag);
    }

    public static void start(Activity mActivity) {
        Intent intent = new Intent();
        intent.setClass(mActivity, FamilyDoctorListActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * loadFilterData reads these extras back to preselect the department tab. Null ids leave the
     * default selection in place.
     */
    public static void startWithLevels(Activity mActivity, String levelId1, String levelId2) {
        Intent intent = new Intent();
        intent.putExtra("level_id_1", levelId1);
        intent.putExtra("level_id_2", levelId2);
        intent.setClass(mActivity, FamilyDoctorListActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Set from the level_id_1 extra in loadFilterData, and stays null when there are no extras.
     */
    private String levelId1;
}
