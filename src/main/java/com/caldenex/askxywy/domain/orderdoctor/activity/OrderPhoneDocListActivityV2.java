/*
 * Lists doctors that can be booked, filtered by a hospital condition (province, then hospital) and
 * a department condition (first-level, then second-level department). onCreate binds the view,
 * registers a wait key, reads the current city and calls initViews. initViews wires the clicks and
 * list listeners, then starts one thread running InitDocListRunnable and another running
 * OrderPhoneDocListV2RefreshTask. loadConditionData builds both conditions from two asset JSON
 * files, preselects entries from intent extras and passes them to mMainView, hospital first.
 * Doctor pages are fetched by requestDoctorList under requestTag. onDestroy cancels that tag,
 * interrupts loadThread and releases the wait key.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.network.RequestManager;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.OrderPhoneDocListAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.domain.search.hospital.HospitalDbManager;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.model.entity.HospitalEntity;
import com.caldenex.askxywy.model.entity.zhuanjiawangDepartmentEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.EmptyHolder;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.util.StatusBarUtil;
import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 预约挂号-预约医生列表
 */
public class OrderPhoneDocListActivityV2 extends BaseActivity implements View.OnClickListener {

    /**
     * Holds only the thread started for InitDocListRunnable; onDestroy interrupts it, while the
     * refresh thread started in initViews is not kept.
     */
    Thread loadThread;

    @Bind(R.id.mMainView)
    ConditionsChoiceListView mMainView;

    private EmptyHolder dataCallback;
    // 内部的ID和名称数据
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> departmentGroups = new LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>>();
    /**
     * Province entry mapped to that province's hospitals. loadConditionData fills it from a local
     * map with the same name, so the field is reached there only through this.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> provinceHospitals = new LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>>();

    /**
     * Each constant carries a department name fragment; loadConditionData selects the first
     * first-level department whose name contains it. normal is skipped by that search.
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

    /**
     * Extra key under which a caller passes a SelectType; loadConditionData casts the extra
     * directly to SelectType.
     */
    private static String SHOW_TYPE_KEY = "show_type";
    String sourceTag, sourceName, areaName, regionName;
    private MyLoadMoreListView.LoadMoreListener loadMoreListener;
    /**
     * The same tag is passed with every doctor list request and to RequestManager.cancel in
     * onDestroy.
     */
    private String requestTag = "req_tag";

    private ResponseCallback requestListener;


    int pageIndex = 1;

    OrderPhoneDocListAdapter adapter;

    /**
     * Holds the value returned by getCurrentCity. loadConditionData compares it with province
     * names to choose the default province.
     */
    private String currentHospitalId;

    /**
     * Holds the hospital state, then the department state; loadConditionData fills it and passes
     * it to mMainView.
     */
    private ArrayList<SelectionState> conditionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.phone_doc_list_layout_v2);
        StatusBarUtil.setStatusBarMode(this, true);
        ButterKnife.bind(this);
        // The key string must match the one released in onDestroy, or the key stays registered.
        KeyedWaitManager.getInstance().registerKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
        // Read by loadConditionData, so it is set before initViews starts the background threads.
        currentHospitalId = HospitalDbManager.getInstance().getCurrentCity();
        initViews();
    }


    /**
     * Builds both condition states from asset JSON and intent extras, then hands them to
     * mMainView. Precedence for the department: a matching SelectType is replaced by the level_1
     * id lookup whenever level_1 is non-empty. Precedence for the hospital: the current or Beijing
     * default is replaced whenever a province extra is non-empty.
     */
    final void loadConditionData() {
        String departmentJson = CommonUtil.readAssetText("zhuanjiawang_department.json", this);
        zhuanjiawangDepartmentEntity data = GsonHelper.getInstance().fromJson(departmentJson, zhuanjiawangDepartmentEntity.class);
        SelectionState departmentState = new SelectionState();
        ArrayList<zhuanjiawangDepartmentEntity.DataEntity> departmentEntities = new ArrayList<>();
        departmentEntities.addAll(data.getData());
        for (zhuanjiawangDepartmentEntity.DataEntity departmentEntity : departmentEntities) {
            departmentGroups.put(new CommonStringEntry(departmentEntity.getPname(), departmentEntity.getPid()),
                    toCommonEntries(departmentEntity.getSubs()));
        }
        departmentState.setGroupedItems(departmentGroups);

        String hospitalJson = CommonUtil.readAssetText("zhuanjiawang_hospital.json", this);
        HospitalEntity hosptialData = GsonHelper.getInstance().fromJson(hospitalJson, HospitalEntity.class);
        SelectionState hostpitalState = new SelectionState();
        ArrayList<HospitalEntity.DataEntity> hospitalDatas = new ArrayList<HospitalEntity.DataEntity>();
        // Keyed by province name string and local to this method; it shadows the field of the same
        // name, which is keyed by CommonStringEntry.
        LinkedHashMap<String, ArrayList<CommonStringEntry>> provinceHospitals = new LinkedHashMap<String, ArrayList<CommonStringEntry>>();
        LinkedHashMap<String, String> provinceIds = new LinkedHashMap<String, String>();
        hospitalDatas.addAll(hosptialData.getData());
        for (HospitalEntity.DataEntity hospital : hospitalDatas) {
            // The first hospital seen for a province fixes that province's id in provinceIds.
            // Example: hospitals A(P1), B(P2), C(P1) give P1 → [A, C] and P2 → [B], with P1's id
            // taken from A.
            if (!provinceHospitals.containsKey(hospital.getProvince())) {
                provinceHospitals.put(hospital.getProvince(),
                        new ArrayList<CommonStringEntry>());
                provinceIds.put(hospital.getProvince(), hospital.getProvince_id());
            }
            provinceHospitals.get(hospital.getProvince())
                    .add(new CommonStringEntry(hospital.getHospital(),
                            hospital.getId()));
        }

        CommonStringEntry beijingEntry = null;
        CommonStringEntry provinceEntry = null;
        CommonStringEntry currentProvinceEntry = null;
        // Wraps each province name with its id and copies its hospital list into the field,
        // keeping insertion order.
        for (String key : provinceHospitals.keySet()) {
            provinceEntry = new CommonStringEntry(key, provinceIds.get(key));
            if (key.equals("北京市")) {
                beijingEntry = provinceEntry;
            }
            if (currentHospitalId != null && currentHospitalId.equals(key)) {
                currentProvinceEntry = provinceEntry;
            }
            this.provinceHospitals.put(provinceEntry, provinceHospitals.get(key));
        }
        hostpitalState.setGroupedItems(this.provinceHospitals);
        // The province equal to currentHospitalId wins; otherwise the 北京市 entry, which stays null
        // if the asset has no such province.
        if (currentProvinceEntry != null) {
            hostpitalState.setPrimaryItem(currentProvinceEntry);
        } else {
            hostpitalState.setPrimaryItem(beijingEntry);
        }

        SelectType selectType = (SelectType) getIntent().getExtras().get(SHOW_TYPE_KEY);
        CommonStringEntry entry = null;
        // Skipping normal keeps entry null, so no department is preselected from the show type.
        if (selectType != null && selectType != SelectType.normal) {
            String name = selectType.getType();
            for (CommonStringEntry item : departmentGroups.keySet()) {
                // contains is a substring test, so the first department in asset order whose name
                // includes the fragment is chosen. For example, waike picks the first name
                // containing 外科.
                if (item.getName().contains(name)) {
                    entry = item;
                    break;
                }
            }
        }
        departmentState.setPrimaryItem(entry);
        // 二级科室关键词
        CommonStringEntry twoEntry = null;
        String thirdKey = (String) getIntent().getExtras().get("level_2");
        String firstKey = (String) getIntent().getExtras().get("level_1");
        // A non-empty level_1 resets entry first, so if no department id matches, the primary item
        // becomes null and replaces any SelectType choice.
        if (firstKey != null && firstKey.length() > 0) {
            entry = null;
            for (CommonStringEntry ditem : departmentGroups.keySet()) {
                if (ditem.getId().equals(firstKey)) {
                    entry = ditem;
                    // level_2 is looked up only among the children of the matched first-level
                    // department; twoEntry stays null if it is empty or not found there.
                    if (thirdKey != null && thirdKey.length() > 0) {
                        for (CommonStringEntry itemChild : departmentGroups.get(entry)) {
                            if (itemChild.getId().equals(thirdKey)) {
                                twoEntry = itemChild;
                                break;
                            }
                        }
                    } else {
                        twoEntry = null;
                    }
                    break;
                }
            }
            departmentState.setPrimaryItem(entry);
            departmentState.setSecondaryItem(twoEntry);
        }
        // 省份和医院关键词
        String provinceKey = (String) getIntent().getExtras().get("province");
        String secondKey = (String) getIntent().getExtras().get("hospital");
        String fromWhere = (String) getIntent().getExtras().get("tag");

        // Province and hospital extras match by name substring, not by id, taking the first hit in
        // asset order; the hospital is searched only inside the matched province.
        if (provinceKey != null && provinceKey.length() > 0) {
            // 省级
            entry = null;
            CommonStringEntry hospitalEntry = null;
            for (CommonStringEntry pitem : this.provinceHospitals.keySet()) {
                if (pitem.getName().contains(provinceKey)) {
                    entry = pitem;
                    if (secondKey != null && secondKey.length() > 0) {
                        for (CommonStringEntry itemChild : this.provinceHospitals
                                .get(entry)) {
                            if (itemChild.getName().contains(secondKey)) {
                                hospitalEntry = itemChild;
                                break;
                            }
                        }
                    } else {
                        hospitalEntry = null;
                    }
                    break;
                }
            }
            // 确认状况
            if (twoEntry == null) {
                hospitalEntry = null;
                entry = null;
            }
            hostpitalState.setPrimaryItem(entry);
            // 若是来自推荐列表
            if (fromWhere != null && fromWhere.equals("TAG_FROM_RECOMMEND_LIST")) {
                hostpitalState.setSecondaryItem(null);
            } else {
                hostpitalState.setSecondaryItem(hospitalEntry);
            }
        }

        // Order matters to mMainView: index 0 is the hospital condition, index 1 the department
        // condition.
        conditionList.add(hostpitalState);
        conditionList.add(departmentState);
        mMainView.setData(conditionList);
    }

    private void initViews() {
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.search_iv).setOnClickListener(this);
        loadThread = new Thread(new InitDocListRunnable(this));
        loadThread.start();

        mMainView.setLoadFailedTexts(getResources().getString(R.string.tx_doctor_refresh_click), getResources().getString(R.string.tx_doctor_refresh));
        mMainView.setChoiceLstViewOnItemClick(new OrderPhoneDocListV2ConditionListener(this));

        // Created once and reused, so repeated calls attach the same listener instance.
        if (loadMoreListener == null) {
            loadMoreListener = new OrderPhoneDocListV2LoadMoreListener(this);
        }
        mMainView.mMainLV.setLoadMoreListen(loadMoreListener);
        mMainView.mMainLV.setOnItemClickListener(new OrderPhoneDocListV2ItemClickListener(this));
        // The dialog is shown before the refresh thread starts, so it is visible before any
        // loading result arrives.
        showDialog();
        new Thread(new OrderPhoneDocListV2RefreshTask(this)).start();
    }

    @Override
    public void onClick(View v) {
        // The two checks are independent; a view matches at most one of them because the ids
        // differ.
        if (v.getId() == R.id.back_layout) {
            finish();
        }
        if (v.getId() == R.id.search_iv) {
            Intent intent = new Intent(OrderPhoneDocListActivityV2.this, SearchActivity.class);
            intent.putExtra("enterType", SearchActivity.EnterType.DOC_SEARCH);
            startActivity(intent);
        }
    }

    /**
     * The callback is created on the first call and reused for every page. All requests carry
     * requestTag, so onDestroy can cancel them together. The pageIndex parameter shadows the
     * field.
     */
    final void requestDoctorList(String province, String city, String hospitalId, String department, int pageIndex) {
        if (requestListener == null) {
            requestListener = new OrderPhoneDocListV2ResponseCallback(this);
        }
        XywyApiRequests.getPlusDoctorList(province, city, hospitalId, department, pageIndex, requestListener, requestTag);
    }

    @Override
    public void onDestroy() {
        // interrupt only sets the thread's interrupt flag; the runnable stops only if it checks
        // that flag or is blocked in an interruptible call.
        loadThread.interrupt();
        RequestManager.cancel(requestTag);
        dataCallback = null;
        // Releases the key registered in onCreate with the identical string.
        KeyedWaitManager.getInstance().releaseKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
        super.onDestroy();
    }


    @Override
    public void setStatistical() {
        statistical = "p_dhyscard_list";
    }

    /**
     * Maps each sub-department to an entry of its sname and sid, keeping list order; an empty list
     * gives an empty result.
     */
    private ArrayList<CommonStringEntry> toCommonEntries(List<zhuanjiawangDepartmentEntity.DataEntity.SubsEntity> data) {
        ArrayList<CommonStringEntry> mData = new ArrayList<CommonStringEntry>();
        for (zhuanjiawangDepartmentEntity.DataEntity.SubsEntity item : data) {
            mData.add(new CommonStringEntry(item.getSname(), item.getSid()));
        }
        return mData;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && requestCode == 10001) {
            int grantResult = grantResults[0];
        }
    }

}
