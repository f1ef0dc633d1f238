/*
 * Shows a filterable list of phone doctors: three filter groups (department, price, and province
 * with hospitals) feed a ConditionsChoiceListView1, and doctor pages are requested through
 * XywyApiRequests with one shared callback. loadFilterData builds the groups from bundled JSON or
 * the hospital cache, then pre-selects entries from intent extras: those set by startBySelectType
 * or startByLevels, plus province and hospital keys that those two starters do not set. onCreate
 * registers a wait key and calls initViews, which wires the listeners. initViews also starts one
 * thread with PhoneDocListInitRunnable and, after showing a dialog, another with
 * PhoneDocListRefreshRunnable. requestLock tags every doctor-list request, so onDestroy can cancel
 * them all and release the wait key.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.PhoneDocListAdapter;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.model.entity.HospitalEntity;
import com.caldenex.askxywy.model.entity.zhuanjiawangDepartmentEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.views.ConditionsChoiceListView1;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;
import app.network.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 电话医生列表
 */

public class PhoneDocListActivity extends BaseActivity {

    @Bind(R.id.main_view)ConditionsChoiceListView1 mMainView;
    @Bind(R.id.titlebar_timed_promotions)TitleViewWithBack mTitlebarTimedPromotions;

    /**
     * Maps each top-level department entry (name, id) to its sub-department entries. LinkedHashMap
     * keeps asset order, so the pre-selection loops below pick the first match in that order.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> departmentMap = new LinkedHashMap<>();
    /**
     * Maps each province entry (name, id) to that province's hospital entries, in the order each
     * province first appears in the hospital data.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> provinceMap = new LinkedHashMap<>();
    /**
     * Price entries are keys with null values, because prices have no second level.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> priceMap = new LinkedHashMap<>();

    /**
     * Created on the first requestDoctorList call and reused for every later page.
     */
    private ResponseCallback dataCallback;

    boolean isLoading = true;
    private static String showTypeKey = "show_type";
    int pageNo = 1;
    String keyword;
    String cityName;
    String titleText;
    String subtitleText;
    String sourceTag = null;
    PhoneDocListAdapter doctorAdapter = new PhoneDocListAdapter(null, this);
    private MyLoadMoreListView.LoadMoreListener loadMoreListener;
    private ArrayList<SelectionState> filterGroups = new ArrayList<>();

    /**
     * Index 0 is the unselected label and is pre-selected. Each option's id is its index as a
     * string, so "200" gets id "3".
     */
    final String[] priceOptions = {"服务价格", "100", "150", "200", "250", "300", "350", "400", "450", "500"};

    /**
     * Plain object used only as the tag for doctor-list requests, so onDestroy can cancel all of
     * them at once.
     */
    private Object requestLock = new Object();

    @Override
    public void setStatistical() {
        statistical = "p_jtyslist";
    }

    /**
     * The enum goes in as a Serializable extra. loadFilterData reads it back under showTypeKey to
     * pre-select a department.
     */
    public static void startBySelectType(Activity activity, SelectType type) {
        Intent intent = new Intent();
        intent.putExtra(showTypeKey, type);
        intent.setClass(activity, PhoneDocListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * @param activity
     * @param levelOne 一级科室id
     * @param levelTwo 二级科室id (可以不传)
     */
    public static void startByLevels(Activity activity, String levelOne, String levelTwo){
        // levelTwo may be null; loadFilterData only looks for it when levelOne is non-empty.
        Intent intent = new Intent();
        intent.putExtra("level_1", levelOne);
        intent.putExtra("level_2", levelTwo);
        intent.setClass(activity, PhoneDocListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 首先解析json数据
     */
    final void loadFilterData() {

        // The department tree comes from a bundled asset. Each top-level entry becomes a (pname,
        // pid) key, with its subs converted by buildSubEntries.
        String departmentJson = CommonUtil.readAssetText("zhuanjiawang_department.json", this);
        zhuanjiawangDepartmentEntity baseEntry = GsonHelper.getInstance().fromJson(departmentJson, zhuanjiawangDepartmentEntity.class);
        SelectionState depSelect = new SelectionState();


        ArrayList<zhuanjiawangDepartmentEntity.DataEntity> data = new ArrayList();
        data.addAll(baseEntry.getData());
        for (zhuanjiawangDepartmentEntity.DataEntity dataEntity : data) {
            departmentMap.put(new CommonStringEntry(dataEntity.getPname(),dataEntity.getPid()), buildSubEntries(dataEntity.getSubs()));
        }
        depSelect.setGroupedItems(departmentMap);
        // The hospital list held by XywyApp.hospitalCache is preferred; the bundled asset is read
        // only when the cache returns null.
        HospitalEntity baseEntry2 = XywyApp.hospitalCache.getHospital();
        if(baseEntry2 ==  null){
            //读取本地文件
            String hospitalJson = CommonUtil.readAssetText("zhuanjiawang_hospital.json", this);
            baseEntry2 = GsonHelper.getInstance().fromJson(hospitalJson, HospitalEntity.class);
        }

        SelectionState proSelect = new SelectionState();
        ArrayList<HospitalEntity.DataEntity> data2 = new ArrayList();
        data2.addAll(baseEntry2.getData());
        LinkedHashMap<String, ArrayList<CommonStringEntry>> hospitalMap = new LinkedHashMap<>();
        LinkedHashMap<String, String> provinceIdMap = new LinkedHashMap<>();

        // Groups hospitals by province name in first-seen order. The province id kept is the one
        // from the first record of each province; later records for that province only add
        // hospitals.
        for (HospitalEntity.DataEntity dataEntity : data2) {
            ArrayList<CommonStringEntry> hospitalList;
            if (!hospitalMap.containsKey(dataEntity.getProvince())) {
                hospitalList = new ArrayList<>();
                hospitalMap.put(dataEntity.getProvince(), hospitalList) ;
                provinceIdMap.put(dataEntity.getProvince(),dataEntity.getProvince_id());
            }
            hospitalMap.get(dataEntity.getProvince()).add(new CommonStringEntry(dataEntity.getHospital(), dataEntity.getId()));
        }

        // Re-keys each group with a (name, id) entry so provinceMap has the same shape as
        // departmentMap.
        for (String name : hospitalMap.keySet()) {
            provinceMap.put(new CommonStringEntry(name, provinceIdMap.get(name)), hospitalMap.get(name));
        }
        proSelect.setGroupedItems(provinceMap);

        //查看是否是有type

        SelectType type = (SelectType) getIntent().getExtras().get(showTypeKey);
        CommonStringEntry  defalutSelectType = null;
        // Picks the first department whose name contains the enum's text; normal or a missing
        // extra leaves it null. For waike the text is 外科, so the first department name containing
        // 外科, in asset order, is chosen.
        if(type != null &&type != SelectType.normal){
            String temp = type.getType();
            Iterator<CommonStringEntry> keys =   departmentMap.keySet().iterator();
            while (keys.hasNext()){
                CommonStringEntry key = keys.next();
                if(key.getName().contains(temp)){
                    //说明这个大分类是包含要查找的小分类
                    defalutSelectType = key;
                    break;
                }
            }
        }
        // Always called, with null when no department matched.
        depSelect.setPrimaryItem(defalutSelectType);

        //查看是否有传一级科室的id
        String nameId = (String) getIntent().getExtras().get("level_2");
        // level_1 and level_2 match by exact id, not by name. When level_1 is non-empty, this
        // block replaces the show_type choice: if no department id matches, both primary and
        // secondary become null. level_2 is searched only inside the matched department.
        String parentId = (String) getIntent().getExtras().get("level_1");
        if(parentId != null  && parentId.length() > 0) {
            Iterator<CommonStringEntry> keys =   departmentMap.keySet().iterator();
            CommonStringEntry parentSelectType = null;
            CommonStringEntry parentNameType = null;
            while (keys.hasNext()){
                CommonStringEntry key = keys.next();
                if(key.getId().equals((parentId))){
                    parentSelectType = key;
                    if(nameId != null && nameId.length() > 0) {
                        Iterator<CommonStringEntry> keys2 =   departmentMap.get(key).iterator();
                        while (keys2.hasNext()){
                            CommonStringEntry key2 = keys2.next();
                            if(key2.getId().equals(nameId)){
                                parentNameType = key2;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
                depSelect.setPrimaryItem(parentSelectType);
                depSelect.setSecondaryItem(parentNameType);
        }

        //查看是否有传省份名称
        String province_name = (String) getIntent().getExtras().get("province");
        // province and hospital match by substring of the name, and the first hit wins. hospital
        // is searched only inside the matched province, and an unmatched province sets both
        // selections to null.
        String hospital_name = (String) getIntent().getExtras().get("hospital");

        if(province_name != null  && province_name.length() > 0) {
            Iterator<CommonStringEntry> keys =   provinceMap.keySet().iterator();
            CommonStringEntry parentSelectType = null;
            CommonStringEntry parentNameType = null;
            while (keys.hasNext()){
                CommonStringEntry key = keys.next();
                if(key.getName().contains(province_name)){
                    parentSelectType = key;
                    if(hospital_name != null && hospital_name.length() > 0) {
                        Iterator<CommonStringEntry> keys2 =   provinceMap.get(key).iterator();
                        while (keys2.hasNext()){
                            CommonStringEntry key2 = keys2.next();
                            if(key2.getName().contains(hospital_name)){
                                parentNameType = key2;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            proSelect.setPrimaryItem(parentSelectType);
            proSelect.setSecondaryItem(parentNameType);
        }

        SelectionState priceSelect = new SelectionState();

        // Only the price group is marked confirmed, with the label entry as its primary item.
        priceSelect.setConfirmed(true);
        for (int i = 0; i < priceOptions.length; i++) {
            CommonStringEntry item = new CommonStringEntry(priceOptions[i], String.valueOf(i));
            priceMap.put(item, null);
            if (i == 0) {
                priceSelect.setPrimaryItem(item);
            }
        }

        priceSelect.setGroupedItems(priceMap);
        // The order of adding fixes each group's position in the list: department, then price,
        // then province.
        filterGroups.add(depSelect);
        filterGroups.add(priceSelect);
        filterGroups.add(proSelect);
        mMainView.setData(filterGroups);
    }

    private void initViews() {
        // Started before the rest of the view setup, so it runs alongside the listener wiring
        // below.
        new Thread(new PhoneDocListInitRunnable(this)).start();

        mMainView.setLoadFailedTexts(getResources().getString(R.string.choice_load_title), getResources().getString(R.string.choice_load_content));
        mMainView.setBack(new PhoneDocListCloseListener(this));

        mMainView.setChoiceLstViewOnItemClick(new PhoneDocListConditionListener(this));

        String title = getIntent().getStringExtra("title");
        if(title != null && title.length() > 0){
            mTitlebarTimedPromotions.setTitleText(title);
        }else{
            mTitlebarTimedPromotions.setTitleText("电话医生");
        }

        mTitlebarTimedPromotions.setLeftBtnText("返回");
        mTitlebarTimedPromotions.setRightImageVisibility(View.VISIBLE);
        mTitlebarTimedPromotions.setRightImageRes(R.drawable.ic_fliter);
        // The filter icon is shown but not clickable, and the right text button is hidden.
        mTitlebarTimedPromotions.setRightImageClickable(false);
        mTitlebarTimedPromotions.setRightBtnVisibility(View.GONE);

        mTitlebarTimedPromotions.setTitleViewListener(new PhoneDocListSearchListener(this));

        // Created only while the field is still null, so an existing listener is reused.
        if (loadMoreListener == null)
            loadMoreListener = new PhoneDocListLoadMoreListener(this);

        mMainView.mMainLV.setLoadMoreListen(loadMoreListener);
        mMainView.mMainLV.setOnItemClickListener(new PhoneDocListItemClickListener(this));

        // The loading dialog is shown before the refresh thread starts.
        showDialog();
        new Thread(new PhoneDocListRefreshRunnable(this)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_doc_list);
        //初始化butterknife
        ButterKnife.bind(this);
        // On API 23 and later the status bar is painted white, and the light-status-bar flag makes
        // its icons dark so they stay visible. LAYOUT_FULLSCREEN lets content draw beneath it.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Registered before initViews starts its threads and released in onDestroy; both calls
        // must use the same key string.
        KeyedWaitManager.getInstance().registerKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");

        initViews();
    }

    @Override
    public void onDestroy() {
        KeyedWaitManager.getInstance().releaseKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
        // Cancels doctor-list requests that were tagged with requestLock, before the base class
        // tears down.
        RequestManager.cancel(requestLock);
        super.onDestroy();
    }

    /**
     * Converts each sub-department to a (sname, sid) entry, keeping the same order; an empty list
     * gives an empty result.
     */
    private ArrayList<CommonStringEntry> buildSubEntries(List<zhuanjiawangDepartmentEntity.DataEntity.SubsEntity> subsEntities) {
        ArrayList<CommonStringEntry> items = new ArrayList<>();
        for (zhuanjiawangDepartmentEntity.DataEntity.SubsEntity subsEntity : subsEntities) {
            items.add(new CommonStringEntry(subsEntity.getSname(), subsEntity.getSid()));
        }
        return items;
    }

    /**
     * Arguments pass straight through to getPhoneDoctorsByFilter in the order departId2,
     * hospitalId, provinceId, departId1, page, price. Every response goes to the single
     * PhoneDocListResponseCallback.
     */
    final void requestDoctorList(String departId2, String hospitalId, String provinceId,
                                 String departId1, int page, String price) {

        if (dataCallback == null) {
            dataCallback = new PhoneDocListResponseCallback(this);
        }
        XywyApiRequests.getPhoneDoctorsByFilter(
                departId2, hospitalId,
                provinceId, departId1,
                page, price,
                dataCallback, requestLock
        );
    }

    /**
     * Each constant carries a department name fragment that loadFilterData matches by substring
     * against top-level department names. normal has empty text and is skipped there, so it
     * selects nothing.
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
