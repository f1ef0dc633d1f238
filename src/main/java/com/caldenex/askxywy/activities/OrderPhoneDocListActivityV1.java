/*
 * Shows a filterable, paged list of doctors. onCreate binds the views, registers a wait key, reads
 * the current city and calls initViews, which sets up the title bar and list listeners and then
 * starts two background tasks. loadFilterData builds two grouped option sets from bundled JSON
 * assets: provinces to hospitals, and departments to sub-departments. It picks preselected entries
 * from the launching intent's extras and hands both sets to the choice view. requestDoctorList
 * fetches one page through a reused callback, and the static start methods put the extras that
 * loadFilterData reads.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.OrderPhoneDocListAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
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
import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderPhoneDocListActivityV1 extends BaseActivity {
    OrderPhoneDocListAdapter adapter;
    String level1Id, level2Id, hospital, province;
    /**
     * Package-private, like the filter fields above, so code in this package can read and update
     * it; paging starts at 1.
     */
    int page = 1;
    @Bind(R.id.mainView)
    ConditionsChoiceListView mMainView;

    /**
     * Extra key under which startWithType stores the SelectType that loadFilterData reads back.
     */
    private static String SHOW_TYPE_KEY = "show_type";
    private String currentCity;
    private EmptyHolder emptyHolder;
    /**
     * Maps each parent department (name, id) to its sub-departments, in asset order;
     * loadFilterData fills it and searches it for preselection.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> departmentMap = new LinkedHashMap<>();
    /**
     * Maps each province (name, id) to its hospitals, in the order the provinces first appear in
     * the hospital asset.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> hospitalMap = new LinkedHashMap<>();
    /**
     * Selection states handed to the choice view: hospital state first, department state second.
     */
    private ArrayList<SelectionState> currentHospital = new ArrayList<>();
    @Bind(R.id.titlebar_timed_promotions)
    TitleViewWithBack mTitlebarTimedPromotions;
    /**
     * Created on the first request and reused for every later page.
     */
    private ResponseCallback requestCallback;
    private MyLoadMoreListView.LoadMoreListener loadMoreListener;


    public OrderPhoneDocListActivityV1() {

    }


    /**
     * Reads currentCity, so it depends on onCreate having set it. It ends with mMainView.setData,
     * so the views must already be bound.
     */
    final void loadFilterData() {

        String department = CommonUtil.readAssetText("zhuanjiawang_department.json",OrderPhoneDocListActivityV1.this);
        zhuanjiawangDepartmentEntity department_entity = GsonHelper.getInstance().fromJson(department, zhuanjiawangDepartmentEntity.class);
        SelectionState departmentData = new SelectionState();
        ArrayList<zhuanjiawangDepartmentEntity.DataEntity> departList = new ArrayList<>();
        departList.addAll(department_entity.getData());
        for(zhuanjiawangDepartmentEntity.DataEntity dataEntity : departList){
            // The map is a LinkedHashMap, so parents keep asset order, and the choice view
            // receives them in that order.
            departmentMap.put(new CommonStringEntry(dataEntity.getPname(),dataEntity.getPid()),toCommonEntries(dataEntity.getSubs()));
        }
        departmentData.setGroupedItems(departmentMap);

        //-----------------------------------------------------------------------------------------
        String hospitalStr = CommonUtil.readAssetText("zhuanjiawang_hospital.json",OrderPhoneDocListActivityV1.this);
        HospitalEntity hospital_entityy = GsonHelper.getInstance().fromJson(hospitalStr, HospitalEntity.class);
        SelectionState hospitalData = new SelectionState();
        ArrayList<HospitalEntity.DataEntity> hospitalList = new ArrayList<>();
        LinkedHashMap<String, ArrayList<CommonStringEntry>> tmpHospitalMap = new LinkedHashMap<>();
        LinkedHashMap<String, String> tmpPrivinceMap = new LinkedHashMap<>();
        hospitalList.addAll(hospital_entityy.getData());
        for(HospitalEntity.DataEntity dataEntity : hospitalList){
            // Groups hospitals by province name, and each province keeps the id of the first
            // hospital seen for it. For example, hospitals A (province P), B (Q) and C (P) give P
            // to [A, C] and Q to [B].
            if(!tmpHospitalMap.containsKey(dataEntity.getProvince())){
                tmpHospitalMap.put(dataEntity.getProvince(),new ArrayList<>());
                tmpPrivinceMap.put(dataEntity.getProvince(),dataEntity.getProvince_id());
            }
            tmpHospitalMap.get(dataEntity.getProvince()).add(new CommonStringEntry(dataEntity.getHospital(),dataEntity.getId()));
        }
        CommonStringEntry selectProvince = null,defaultProvince = null;
        for(String key : tmpHospitalMap.keySet()){
            CommonStringEntry privince = new CommonStringEntry(key,tmpPrivinceMap.get(key));
            // The province keyed 北京市 is remembered as the fallback primary item.
            if(key.equals("北京市")){
                defaultProvince = privince;
            }
            // An exact match on the city read in onCreate wins over the fallback. When neither
            // matches, the primary item becomes null.
            if(currentCity != null && currentCity.equals(key)){
                selectProvince = privince;
            }
            hospitalMap.put(privince,tmpHospitalMap.get(key));
        }
        hospitalData.setGroupedItems(hospitalMap);
        if(selectProvince != null){
            hospitalData.setPrimaryItem(selectProvince);
        }else{
            hospitalData.setPrimaryItem(defaultProvince);
        }

        //-----------------------------------------------------------------------------------------
        SelectType selectType = (SelectType) getIntent().getExtras().get(SHOW_TYPE_KEY);
        CommonStringEntry selectDepartment = null;
        // A missing extra or normal leaves the department unselected. Otherwise the first parent,
        // in map order, whose name contains the type's text is chosen.
        if (selectType != null && selectType != SelectType.normal) {
            String standardType = selectType.getType();
            for(CommonStringEntry entry : departmentMap.keySet()){
                if(entry.getName().contains(standardType)){
                    selectDepartment = entry;
                    break;
                }
            }
        }
        // Called even when nothing matched, so the primary item may be null here.
        departmentData.setPrimaryItem(selectDepartment);
        //-----------------------------------------------------------------------------------------

        String selectlevl_2 = (String) getIntent().getExtras().get("level_2");
        String selectlevl_1 = (String) getIntent().getExtras().get("level_1");
        CommonStringEntry selectDepartment_1 = null,selectDepartment_2 = null;
        // Level ids override the SelectType choice above, but only when level_1 is non-empty. Ids
        // match exactly, and level_2 is searched only in the matched parent's sub-list, so a
        // level_2 belonging to another parent stays unselected.
        if (selectlevl_1 != null && selectlevl_1.length() > 0) {

            for(CommonStringEntry entry_1 : departmentMap.keySet()){
                if(entry_1.getId().equals(selectlevl_1)){
                    selectDepartment_1 = entry_1;
                    if (selectlevl_2 != null && selectlevl_2.length() > 0) {
                        for(CommonStringEntry entry_2 : departmentMap.get(entry_1)){
                            if(entry_2.getId().equals(selectlevl_2)){
                                selectDepartment_2 = entry_2;
                                break;
                            }
                        }
                    }
                    break;
                }
            }

            departmentData.setPrimaryItem(selectDepartment_1);
            // Set even when null, which leaves no sub-department selected.
            departmentData.setSecondaryItem(selectDepartment_2);
        }
        //-----------------------------------------------------------------------------------------
        String seletHosProvince = (String) getIntent().getExtras().get("province");
        String seletHosName = (String) getIntent().getExtras().get("hospital");
        String tag = (String) getIntent().getExtras().get("tag");
        CommonStringEntry selectProvince_1 = null,selectProvince_2 = null;
        // Province and hospital match by name substring, not by id. For example, an extra X
        // selects the first province whose name contains X, such as X省.
        if (seletHosProvince != null && seletHosProvince.length() > 0) {

            for(CommonStringEntry entry_1 : hospitalMap.keySet()){
                if(entry_1.getName().contains(seletHosProvince)){
                    selectProvince_1 = entry_1;
                    if (seletHosName != null && seletHosName.length() > 0) {
                        for(CommonStringEntry entry_2 : hospitalMap.get(entry_1)){
                            if(entry_2.getName().contains(seletHosName)){
                                selectProvince_2 = entry_2;
                                break;
                            }
                        }
                    }
                    break;
                }
            }

            // 未选中二级科室时不预选医院
            if(selectDepartment_2 == null){
                selectProvince_1 = null;
                selectProvince_2 = null;
            }
            // This runs whenever a province extra is present, so it replaces the city or 北京市
            // default chosen earlier, with null when no sub-department matched.
            hospitalData.setPrimaryItem(selectProvince_1);
            // Entries from the recommend list keep the province but never preselect a hospital.
            if (tag != null && tag.equals("TAG_FROM_RECOMMEND_LIST")){
                hospitalData.setSecondaryItem(null);
            }else{
                hospitalData.setSecondaryItem(selectProvince_2);
            }
        }


        // The hospital state is added before the department state, and the view receives them in
        // that order.
        currentHospital.add(hospitalData);
        currentHospital.add(departmentData);
        mMainView.setData(currentHospital);
    }

    private void initViews() {
        // Starts two background threads and waits for neither: ExpertPhoneInitTask here, then
        // OrderPhoneDocLoadTask after the listeners are set and the dialog is shown.
        Thread t = new Thread(new ExpertPhoneInitTask(OrderPhoneDocListActivityV1.this));
        t.start();
        mMainView.setLoadFailedTexts(getResources().getString(R.string.server_error), getResources().getString(R.string.touch_to_reload));
        mMainView.setChoiceLstViewOnItemClick(new ConditionsChoiceListener(OrderPhoneDocListActivityV1.this));
        mTitlebarTimedPromotions.setTitleText("医院列表");
        mTitlebarTimedPromotions.setLeftBtnText("返回");
        mTitlebarTimedPromotions.setRightImageVisibility(View.VISIBLE);
        mTitlebarTimedPromotions.setRightImageRes(R.drawable.icon_choose_time_titlebar_search);
        mTitlebarTimedPromotions.setRightImageClickable(false);
        mTitlebarTimedPromotions.setRightBtnVisibility(View.GONE);
        mTitlebarTimedPromotions.setTitleViewListener(new OrderPhoneDocSearchMenuListener(OrderPhoneDocListActivityV1.this));
        // Created once and kept, so a later call to initViews reuses the same listener.
        if (loadMoreListener == null) {
            loadMoreListener = new OrderPhoneDocLoadMoreListener(OrderPhoneDocListActivityV1.this);
        }
        mMainView.mMainLV.setLoadMoreListen(loadMoreListener);
        mMainView.mMainLV.setOnItemClickListener(new OrderPhoneDocListV1ItemClickListener(this));
        showDialog();
        Thread dataThread = new Thread(new OrderPhoneDocLoadTask(this));
        dataThread.start();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_doc_list);
        // Binding must come before initViews, which uses mMainView and the title bar.
        ButterKnife.bind(this);
        // Released in onDestroy under the same key string.
        KeyedWaitManager.getInstance().registerKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");

        // Read before initViews so that loadFilterData can match it against province names.
        currentCity = HospitalDbManager.getInstance().getCurrentCity();

        initViews();

    }


    @Override
    public void onDestroy() {
        this.emptyHolder = null;
        KeyedWaitManager.getInstance().releaseKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
        super.onDestroy();
    }


    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // Only the first grant result for request code 10001 is read, and only when the results
        // array is non-empty.
        if (grantResults.length > 0){
            switch (permsRequestCode) {
                case 10001:
                    int grantResult = grantResults[0];
                    break;
            }
        }
    }

    @Override
    public void setStatistical() {
        // Identifier assigned to the inherited statistical field.
        statistical = "p_dhyscard_list";
    }

    /**
     * Each constant carries the department name fragment that loadFilterData searches for; normal
     * is skipped there and preselects nothing. Enum values are Serializable, so startWithType can
     * put one straight into the intent.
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
     * Turns each sub-department into a (sname, sid) entry, keeping list order.
     */
    private ArrayList<CommonStringEntry> toCommonEntries(List<zhuanjiawangDepartmentEntity.DataEntity.SubsEntity> data) {
        ArrayList<CommonStringEntry> items = new ArrayList<>();
        for (zhuanjiawangDepartmentEntity.DataEntity.SubsEntity doctorDemand: data){
            items.add(new CommonStringEntry(doctorDemand.getSname(),doctorDemand.getSid()));
        }
        return items;
    }


    /**
     * Requests one page for the given filters; the last argument to getPlusDoctorList is always
     * null here.
     */
    final void requestDoctorList(String level_1, String level_2, String province, String hospital ,int page) {
        if (requestCallback == null) {
            requestCallback = new OrderPhoneDocResponseListener(this);
        }
        XywyApiRequests.getPlusDoctorList(level_1,level_2,province,hospital,page,requestCallback, null);
    }

    /**
     * Sets only the show_type extra, so loadFilterData finds no level, province or hospital
     * extras.
     */
    public static void startWithType(Activity context, SelectType type) {
        Intent intent = new Intent();
        intent.putExtra(SHOW_TYPE_KEY, type);
        intent.setClass(context,OrderPhoneDocListActivityV1.class);
        context.startActivity(intent);
    }

    /**
     * Sets every extra that loadFilterData reads except show_type, so the SelectType branch is
     * skipped.
     */
    public static void startWithLevels(Activity context, String level_1, String level_2, String province, String hospital, String tag) {
        Intent intent = new Intent();
        intent.putExtra("level_1", level_1);
        intent.putExtra("level_2", level_2);
        intent.putExtra("province", province);
        intent.putExtra("hospital", hospital);
        intent.putExtra("tag",tag);
        intent.setClass(context,OrderPhoneDocListActivityV1.class);
        context.startActivity(intent);
    }



}
