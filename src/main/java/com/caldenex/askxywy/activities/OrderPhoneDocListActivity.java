/*
 * Lists phone-bookable doctors under two filter groups, department and province/hospital, both
 * built from bundled JSON assets. onCreate binds views, registers a KeyedWaitManager key that
 * onDestroy releases, and reads the current city before initViews. initViews starts
 * OrderPhoneDocListInitTask on a new thread, wires the filter, title, load-more and item
 * listeners, and posts OrderPhoneDocRefreshRunnable to the main looper 200 ms later.
 * loadFilterData builds both SelectionState groups and preselects entries from intent extras.
 * requestDoctorList sends every doctor-list request through one lazily created callback.
 */
package com.caldenex.askxywy.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.search.hospital.HospitalDbManager;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.model.entity.HospitalEntity;
import com.caldenex.askxywy.model.entity.zhuanjiawangDepartmentEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 预约号列表界面
 */
public class OrderPhoneDocListActivity extends BaseActivity {
    ///////////////////////////////////////////////////////////////////////////
    //  数据
    ///////////////////////////////////////////////////////////////////////////

    private String currentHospital; //当前城市名

    /**
     * Extra key whose value is a SelectType used to preselect a department.
     */
    private static String SHOW_TYPE_KEY = "show_type";

    /**
     * Parent department to its sub-departments; a LinkedHashMap keeps the asset's order for the
     * filter lists.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> departmentMap = new LinkedHashMap<>();

    /**
     * Province to its hospitals, filled in the order provinces first appear in the hospital asset.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> hospitalMap = new LinkedHashMap<>();

    /**
     * Created on the first requestDoctorList call and reused for later pages.
     */
    private ResponseCallback requestCallback;

    /**
     * Page numbers start at 1.
     */
    int page = 1;

    private MyLoadMoreListView.LoadMoreListener loadMoreListener;

    String department;

    String department2;

    String hospital;

    String cardType;


    ///////////////////////////////////////////////////////////////////////////
    //      View
    ///////////////////////////////////////////////////////////////////////////

    @Bind(R.id.parent)
    ConditionsChoiceListView mMainView;

    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.titleView)
    TitleViewWithBack mTitlebarTimedPromotions;


    ///////////////////////////////////////////////////////////////////////////
    //      动作
    ///////////////////////////////////////////////////////////////////////////

    private ArrayList<SelectionState> filterGroups = new ArrayList<>();


    /**
     * 解析并把从本地读取的 department 数据转换为通用实体类
     *
     * @param data 源数据
     * @return 通用类
     */
    private ArrayList<CommonStringEntry> toCommonEntries(List<zhuanjiawangDepartmentEntity.DataEntity.SubsEntity> data) {
        // Each sub-department becomes a name/id pair, keeping the asset's order.
        ArrayList<CommonStringEntry> temp = new ArrayList<>();
        for (zhuanjiawangDepartmentEntity.DataEntity.SubsEntity e : data) {
            temp.add(new CommonStringEntry(e.getSname(), e.getSid()));
        }
        return temp;
    }

    final void loadFilterData() {
        // 流程：读取 department json
        // 读取 hospital json
        // 从 intent 取出预选条件

        String jsonString;
        // Reads the department asset as text and parses it with Gson into the
        // parent/sub-department tree.
        jsonString = CommonUtil.readAssetText("zhuanjiawang_department.json", this);
        zhuanjiawangDepartmentEntity src = GsonHelper.getInstance().fromJson(jsonString, zhuanjiawangDepartmentEntity.class);
        SelectionState state1 = new SelectionState();
        ArrayList<zhuanjiawangDepartmentEntity.DataEntity> departmentData = new ArrayList<>();
        departmentData.addAll(src.getData());
        for (zhuanjiawangDepartmentEntity.DataEntity entity : departmentData) {
            // Parents are keyed by pname and pid; their subs become the second-level list.
            CommonStringEntry key = new CommonStringEntry(entity.getPname(), entity.getPid());
            departmentMap.put(key, toCommonEntries(entity.getSubs()));
        }
        state1.setGroupedItems(departmentMap);



        /*
          hospital
         */
        jsonString = CommonUtil.readAssetText("zhuanjiawang_hospital.json", this);
        HospitalEntity src2 = GsonHelper.getInstance().fromJson(jsonString, HospitalEntity.class);
        SelectionState state2 = new SelectionState();

        ArrayList<HospitalEntity.DataEntity> hospitalData = new ArrayList<>();
        LinkedHashMap<String, ArrayList<CommonStringEntry>> map = new LinkedHashMap<>();
        LinkedHashMap<String, String> idMap = new LinkedHashMap<>();
        hospitalData.addAll(src2.getData());
        // Groups flat hospital rows by province name. For example, rows (A, h1), (A, h2), (B, h3)
        // give A: [h1, h2] and B: [h3].
        for (HospitalEntity.DataEntity entity : hospitalData) {
            if (!map.containsKey(entity.getProvince())) {
                map.put(entity.getProvince(), new ArrayList<CommonStringEntry>());
                // Only the first province_id seen for a province name is kept.
                idMap.put(entity.getProvince(), entity.getProvince_id());
            }
            map.get(entity.getProvince()).add(new CommonStringEntry(entity.getHospital(), entity.getId()));
        }
        CommonStringEntry currentProvince = null;
        CommonStringEntry defaultProvince = null;
        for (String s : map.keySet()) {
            CommonStringEntry key = new CommonStringEntry(s, idMap.get(s));
            if (s.equals("北京市")) {
                defaultProvince = key;
            }
            // The current city is compared by exact equality with province names; a later match
            // replaces an earlier one.
            if (currentHospital != null && currentHospital.equals(s)) {
                currentProvince = key;
            }
            hospitalMap.put(key, map.get(s));
        }
        state2.setGroupedItems(hospitalMap);
        // Falls back to the 北京市 entry; if neither is found, the primary province is null.
        if (currentProvince != null) {
            state2.setPrimaryItem(currentProvince);
        } else {
            state2.setPrimaryItem(defaultProvince);
        }

        // A SelectType other than normal preselects the first parent department whose name
        // contains its text, e.g. neike matches the first parent containing "内科".
        SelectType type = (SelectType) getIntent().getExtras().get(SHOW_TYPE_KEY);
        CommonStringEntry entity = null;
        if (type != null && type != SelectType.normal) {
            String value = type.getType();
            for (CommonStringEntry e : departmentMap.keySet()) {
                if (e.getName().contains(value)) {
                    entity = e;
                    break;
                }
            }
        }
        // Set even when null, which leaves no department preselected.
        state1.setPrimaryItem(entity);


        String level2Id = (String) getIntent().getExtras().get("level_2");
        String level1Id = (String) getIntent().getExtras().get("level_1");
        CommonStringEntry selectedDepartment = null;
        CommonStringEntry selectedSubDepartment = null;
        // A non-empty level_1 overrides the show_type choice. If no parent id matches, the primary
        // becomes null and the show_type preselection is dropped.
        if (level1Id != null && level1Id.length() > 0) {
            for (CommonStringEntry e : departmentMap.keySet()) {
                if (e.getId().equals(level1Id)) {
                    selectedDepartment = e;
                    if (level2Id != null && level2Id.length() > 0) {
                        // level_2 is searched only among the subs of the matched parent.
                        for (CommonStringEntry ee : departmentMap.get(e)) {
                            if (ee.getId().equals(level2Id)) {
                                selectedSubDepartment = ee;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            state1.setPrimaryItem(selectedDepartment);
            state1.setSecondaryItem(selectedSubDepartment);
        }



        String provinceName = (String) getIntent().getExtras().get("province");
        String hospitalName = (String) getIntent().getExtras().get("hospital");
        String tag = (String) getIntent().getExtras().get("tag");
        CommonStringEntry selectedProvince = null;
        CommonStringEntry selectedHospital = null;
        if (provinceName != null && provinceName.length() > 0) {
            for (CommonStringEntry e : hospitalMap.keySet()) {
                // Province and hospital use substring matching, and the first match in map order
                // wins.
                if (e.getName().contains(provinceName)) {
                    selectedProvince = e;
                    if (hospitalName != null && hospitalName.length() > 0) {
                        for (CommonStringEntry ee : hospitalMap.get(e)) {
                            if (ee.getName().contains(hospitalName)) {
                                selectedHospital = ee;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            // 未匹配到二级科室时，不预选省份和医院
            if (selectedSubDepartment == null) {
                selectedHospital = null;
                selectedProvince = null;
            }
            state2.setPrimaryItem(selectedProvince);

            // Coming from the recommend list, the province stays selected but no hospital is
            // preselected.
            if (tag != null && tag.equals("TAG_FROM_RECOMMEND_LIST")) {
                state2.setSecondaryItem(null);
            } else {
                state2.setSecondaryItem(selectedHospital);
            }

        }

        // Department filters come first and hospital filters second; the view receives them in
        // that order.
        filterGroups.add(state1);
        filterGroups.add(state2);
        mMainView.setData(filterGroups);
    }

    private void initViews() {
        // The init task runs on its own thread, not on the UI thread.
        new Thread(new OrderPhoneDocListInitTask(this)).start();

        mMainView.setLoadFailedTexts(
                getResources().getString(R.string.pull_to_refresh_tap_label),
                getResources().getString(R.string.pull_to_refresh_tap_failed_retry_label));

        mMainView.setChoiceLstViewOnItemClick(new OrderPhoneDocListConditionsListener(this));

        mTitlebarTimedPromotions.setTitleText("预约挂号");
        mTitlebarTimedPromotions.setLeftBtnText("返回");
        mTitlebarTimedPromotions.setRightImageVisibility(View.VISIBLE);
        mTitlebarTimedPromotions.setRightImageRes(R.drawable.user_center_service);
        mTitlebarTimedPromotions.setRightImageClickable(false);
        mTitlebarTimedPromotions.setRightBtnVisibility(View.GONE);
        mTitlebarTimedPromotions.setTitleViewListener(new OrderPhoneDocListTitleListener(this));

        if (loadMoreListener == null) {
            loadMoreListener = new PhoneDocLoadMoreListener(this);
        }


        mMainView.mMainLV.setLoadMoreListen(loadMoreListener);

        //item点击
        mMainView.mMainLV.setOnItemClickListener(new OrderPhoneDocItemClickListener(this));

        // The first refresh is posted 200 ms after initViews on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new OrderPhoneDocRefreshRunnable(this), 200);

    }


    ///////////////////////////////////////////////////////////////////////////
    //  Activity enter
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_phone_doc_list);
        ButterKnife.bind(this);

        // Registered before initViews starts the init task, and paired with the releaseKey call in
        // onDestroy.
        KeyedWaitManager.getInstance().registerKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");

        // Read before initViews, so loadFilterData can match it against province names.
        currentHospital = HospitalDbManager.getInstance().getCurrentCity();

        initViews();
    }

    @Override
    public void onDestroy() {
        KeyedWaitManager.getInstance().releaseKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");

        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);

    }


    /**
     * 页面统计标识
     */
    @Override
    public void setStatistical() {
        // Page identifier assigned to the base class's statistical field.
        statistical = "p_dhyscard_list";
    }

    final void requestDoctorList(String department, String department2, String hospital, String cardType, int page) {
        if (requestCallback == null) {
            requestCallback = new OrderPhoneDocListResponseListener(this);
        }
        // The null last argument is passed straight through to getPhoneDoctorList.
        XywyApiRequests.getPhoneDoctorList(department, department2, hospital, cardType, page, requestCallback, null);
    }


    /**
     * Each constant's text is matched as a substring of parent department names in loadFilterData;
     * normal has empty text and is skipped there.
     */
    public enum SelectType {

        fuke("妇产科"),
        waike("外科"),
        jingshenxinlike("精神心理科"),
        neike("内科"),
        pifuxingbingke("皮肤性病科"),
        zhongyixue("中医学"),
        zhongliuke("肿瘤科"),
        ganranzhongxin("感染中心"),
        erke("儿科学"),
        normal("");

        private String type;

        SelectType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
